/*
 * Stores a layout id under a key in the caller's map, replacing any earlier id for that key. Then
 * returns a decoded string.
 */
package codec;

import java.util.HashMap;

import strings.StringDecoder;

public class LayoutIdRegistrar {
    /** Maps the tag key to the layout and returns the next (hidden) key. */
    public static String register(int layoutId, HashMap<String, Integer> keys, String key, String encoded, String decodeKey) {
        keys.put(key, layoutId);
        return StringDecoder.decode(encoded, decodeKey);
    }
}
