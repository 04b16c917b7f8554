/*
 * Appends a label and then the StringDecoder.decode result of two parts to a StringBuilder
 * supplied by the caller, in that order.
 */
package text;

import strings.StringDecoder;

public final class StringAppender {

    public static void appendJoined(
            final StringBuilder buffer,
            final String label,
            final String firstPart,
            final String secondPart) {

        buffer.append(label);
        buffer.append(StringDecoder.decode(firstPart, secondPart));
    }
}
