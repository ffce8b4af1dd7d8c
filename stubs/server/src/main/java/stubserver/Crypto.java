package stubserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server's side of the app's protocol encryption (Helper.CommonForVolley): AES/CBC/PKCS5 with
 * 32-character keys and 16-character IVs, values sent as IV + Base64 ciphertext, and the AES key
 * of an encrypted form sent RSA-encrypted under the server's key pair.
 */
public final class Crypto {

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    private Crypto() {
    }

    public static String randomText(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return text.toString();
    }

    static String aes(int mode, String key, String iv, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] output = cipher.doFinal(input);
        return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(output) : new String(output, StandardCharsets.UTF_8);
    }

    /** A value the app decrypts with CommonForVolley.GetData(value, key). */
    public static String seal(String key, String plain) {
        try {
            String iv = randomText(16);
            return iv + aes(Cipher.ENCRYPT_MODE, key, iv, String.valueOf(plain).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A value the app decrypts with the first 32 characters of its apiKey. */
    public static String sealForApiKey(String apiKey, String plain) {
        return seal(apiKey.substring(0, 32), plain);
    }

    /** The reverse of seal. */
    public static String open(String key, String sealed) throws Exception {
        return aes(Cipher.DECRYPT_MODE, key, sealed.substring(0, 16), Base64.getDecoder().decode(sealed.substring(16)));
    }

    /** The AES key in an access_code. */
    static String rsaDecrypt(String accessCode) throws Exception {
        Path keyFile = Path.of(System.getProperty("stub.rsaKey", "stubs/server/keys/rsa_private.txt"));
        byte[] der = Base64.getDecoder().decode(new String(Files.readAllBytes(keyFile), StandardCharsets.UTF_8).trim());
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(accessCode)), StandardCharsets.UTF_8);
    }

    /**
     * The form body in a checksum: random key (32) + IV (16) + AES(aesKey, body) + the first 10
     * characters of AES(randomKey, aesKey), which must match.
     */
    static String openChecksum(String checksum, String aesKey) throws Exception {
        String randomKey = checksum.substring(0, 32);
        String iv = checksum.substring(32, 48);
        String tail = checksum.substring(checksum.length() - 10);
        String check = aes(Cipher.ENCRYPT_MODE, randomKey, iv, aesKey.getBytes(StandardCharsets.UTF_8));
        if (!check.startsWith(tail)) {
            throw new SecurityException("checksum does not match its key");
        }
        return aes(Cipher.DECRYPT_MODE, aesKey, iv, Base64.getMimeDecoder().decode(checksum.substring(48, checksum.length() - 10)));
    }
}
