/*
 * Finds a decoded marker in the text and returns the position just past it, or a negative index
 * when it is absent.
 */
package parser;

import strings.StringDecoder;

public class StringUtils {
    /** The index just after the decoded marker in the text, looking from the given index. */
    public static int indexAfter(String encoded, String key, String text, int from) {
        String marker = StringDecoder.decode(encoded, key);
        int index = text.indexOf(marker, from);
        // For example, a four-character marker found at 10 gives 14.
        return index < 0 ? index : index + marker.length();
    }
}
