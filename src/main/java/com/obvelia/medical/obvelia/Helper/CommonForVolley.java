package com.obvelia.medical.obvelia.Helper;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption of the app's request/response protocol. Keys and IVs are ASCII strings whose
 * UTF-8 bytes are used as they are: a key has 32 characters (AES-256), an IV 16.
 * <ul>
 * <li>encrypt(key, iv, text): AES/CBC/PKCS5Padding, the ciphertext in Base64 (NO_WRAP). The IV is
 * not part of the result; senders put it in front, e.g. checksum = randomKey (32) + iv (16) +
 * encrypt(aesKey, iv, body) + the first 10 characters of encrypt(randomKey, iv, aesKey).</li>
 * <li>GetData(encoded, key): the reverse for values the server sends. encoded is the IV (its
 * first 16 characters) followed by the Base64 ciphertext, that is iv + encrypt(key, iv, text), or
 * a value in the checksum form above made with this key. Anything that does not decode gives "".</li>
 * <li>encryptData(aesKey): RSA/ECB/PKCS1Padding of the key with the server's public key below,
 * in Base64 (NO_WRAP); the "access_code" that lets the server read the checksum.</li>
 * </ul>
 * encrypt and encryptData return null when they fail.
 */
public class CommonForVolley {

    /**
     * RSA-2048, X.509 (SubjectPublicKeyInfo) in Base64.
     */
    private static final String serverPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyiQnX02dwCYrkXb4U0fCBngswpbOTvWvt/dQHqv9ZhT3lV/Zaw4hr8CpEflRtebZoHhS0R6fhNzU6kqbdqzMVs1VnkZXk9gIvA1IvwOK4Q805FNtxExmL722AuXeh8+4XffBAJ3kOSHlymVZsEaIlpHHxnClzneuQekQCIFOwvNJmvVgfaFBikUxklTK2WuFbS15Z92yGBGY2bf7jI1WZAyb7cZvKDUjcq8lxyVf+ttjnbXIXXRilbb9u867RKjH5l0aMOi4by9eYJ+Z93u/hFUog2WFB5/lTEGtCGU/62eLlZYv566ABZZxOh5oVxmsb4VE2118Zf9pyLyDw1ZSBQIDAQAB";
    private static final String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    public static String GenerateIVKey() {
        return randomString(16);
    }

    public static String GenerateRendomKey() {
        return randomString(32);
    }

    private static String randomString(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(characters.charAt(random.nextInt(characters.length())));
        }
        return builder.toString();
    }

    public static String encrypt(String key, String iv, String plainText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String GetData(String encoded, String key) {
        try {
            // A value in the checksum form (DatabaseHandlerVideo stores a download's url so) is
            // known by its key check, and its IV and ciphertext are read as above.
            if (encoded.length() > 58 && encoded.endsWith(encrypt(encoded.substring(0, 32), encoded.substring(32, 48), key).substring(0, 10))) {
                encoded = encoded.substring(32, encoded.length() - 10);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(encoded.substring(0, 16).getBytes("UTF-8")));
            return new String(cipher.doFinal(Base64.decode(encoded.substring(16), Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String encryptData(String aesKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(serverPublicKey, Base64.DEFAULT))));
            return Base64.encodeToString(cipher.doFinal(aesKey.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
