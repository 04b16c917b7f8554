/*
 * Appends a decoded string and then the tag to the caller's builder. Returns the builder's whole
 * text, including any earlier content.
 */
package codec;

import strings.StringDecoder;

public class ExceptionMessages {
    /** The decoded message followed by the offending tag. */
    public static String format(String encoded, String key, StringBuilder builder, Object tag) {
        return builder.append(StringDecoder.decode(encoded, key)).append(tag).toString();
    }
}
