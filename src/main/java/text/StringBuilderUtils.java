/*
 * Appends the value and then StringDecoder's result for the label, returning the same builder so
 * calls can be chained.
 */
package text;

import strings.StringDecoder;

/** Appends a value and then a hidden label to a builder. */
public class StringBuilderUtils {
    public static StringBuilder append(StringBuilder builder, String value, String encoded, String key) {
        return builder.append(value).append(StringDecoder.decode(encoded, key));
    }
}
