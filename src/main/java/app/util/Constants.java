/*
 * Holds shared constants: the HTTP success status code plus string keys and markers decoded once
 * when each nested class is initialized.
 */
package app.util;

import strings.StringDecoder;

public abstract class Constants {
    public abstract static class HttpStatus {
        public static final int STATUS_OK = 200;
    }

    /**
     * Each value is computed by StringDecoder.decode at class load, so these are not compile-time
     * constants and cannot serve as switch labels.
     */
    public abstract static class Keys {
        public static final String KEY_A = StringDecoder.decode("", "");
        public static final String KEY_B = StringDecoder.decode("", "");
        public static final String KEY_C = StringDecoder.decode("", "");
        public static final String KEY_D = StringDecoder.decode("", "");
        public static final String KEY_E = StringDecoder.decode("", "");
        public static final String KEY_F = StringDecoder.decode("", "");
        public static final String KEY_G = StringDecoder.decode("", "");
    }


    public abstract static class Markers {
        public static final String START_MARK = StringDecoder.decode("", "");
        public static final String END_MARK = StringDecoder.decode("", "");
    }
}
