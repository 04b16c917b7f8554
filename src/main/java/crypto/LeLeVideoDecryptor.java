/*
 * Decrypts the guid with RC4 through StringCodec, keyed by tKey followed directly by time, with no
 * separator between them.
 */
package crypto;

import app.codec.StringCodec;

/** Play addresses of the LeLe player: the guid, RC4-coded under the player key and time. */
public class LeLeVideoDecryptor {
    public static String decryptLeLeVideoUrl(String guid, String tKey, String time) {
        return StringCodec.rc4Crypt(guid, tKey + time, StringCodec.DECRYPT);
    }
}
