/*
 * Turns the escape sequences in a string back into the characters they encode. It walks the text
 * once and copies plain characters straight to the output.
 */
package com.obvelia.medical.obvelia.Helper;

/**
 * Java string unescaping: \\ \" \' \n \t \r \b \f, octal \0 to \377 and \\uXXXX become the
 * characters they stand for. A backslash before any other character is dropped.
 */
public class CharacterCoding {

    public static String unescapeJava(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A backslash that is the last character has nothing to escape, so it is kept as it
            // is.
            if (c != '\\' || i + 1 >= text.length()) {
                out.append(c);
                continue;
            }
            char next = text.charAt(++i);
            switch (next) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u':
                    while (i + 1 < text.length() && text.charAt(i + 1) == 'u') {
                        i++;
                    }
                    // The four characters after the last u must be hex digits; otherwise substring
                    // or parseInt throws.
                    out.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16));
                    i += 4;
                    break;
                default:
                    if (next >= '0' && next <= '7') {
                        int end = i + 1;
                        // An octal escape stops at three digits, or at two when the first digit is
                        // above 3, so the value is at most 0377 (255). For example, \101 gives A,
                        // while \477 gives \47 (an apostrophe) followed by a literal 7.
                        int max = next <= '3' ? i + 3 : i + 2;
                        while (end < max && end < text.length() && text.charAt(end) >= '0' && text.charAt(end) <= '7') {
                            end++;
                        }
                        out.append((char) Integer.parseInt(text.substring(i, end), 8));
                        // This leaves i on the last octal digit, so the loop's i++ moves past the
                        // escape.
                        i = end - 1;
                    } else {
                        // This covers \\, \" and \' as well as any unknown escape: the backslash
                        // is dropped and the character is kept.
                        out.append(next);
                    }
            }
        }
        return out.toString();
    }
}
