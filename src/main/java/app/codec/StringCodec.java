/*
 * rc4Crypt pairs RC4 with Base64 and UTF-8 text, and extractPayload decodes plain Base64 with the
 * lenient MIME decoder. Every method is static and builds its own state per call.
 */
package app.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The text codings of video sites' play addresses: RC4 over Base64, and Base64. */
public class StringCodec {
    public static final int DECRYPT = 1;

    /** RC4 with the key: mode DECRYPT reads Base64 and gives text; any other mode gives Base64. */
    public static String rc4Crypt(String data, String key, int mode) {
        // The basic decoder throws IllegalArgumentException on characters outside the Base64
        // alphabet, line breaks included, unlike Base64Codec's MIME decoder.
        byte[] input = mode == DECRYPT ? Base64.getDecoder().decode(data) : data.getBytes(StandardCharsets.UTF_8);
        byte[] output = rc4(input, key.getBytes(StandardCharsets.UTF_8));
        return mode == DECRYPT ? new String(output, StandardCharsets.UTF_8) : Base64.getEncoder().encodeToString(output);
    }

    private static byte[] rc4(byte[] input, byte[] key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            // The & 0xff turns signed key bytes into 0 to 255, e.g. -128 into 128; the length
            // check avoids i % 0 on an empty key.
            j = (j + s[i] + (key.length == 0 ? 0 : key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] output = new byte[input.length];
        for (int n = 0, i = 0, j = 0; n < input.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            // XOR with the same keystream is its own inverse, so this one routine both encrypts
            // and decrypts.
            output[n] = (byte) (input[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return output;
    }

    /** The text that a Base64 payload carries. */
    public static String extractPayload(String data) {
        return Base64Codec.decode(data);
    }

    public static class Base64Codec {
        public static String decode(String data) {
            return new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
        }
    }
}
