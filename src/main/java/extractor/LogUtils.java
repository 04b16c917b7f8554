/*
 * Prints a decoded label and a value as one line, then returns a second decoded text. The builder
 * is appended to, so its earlier content prefixes the line.
 */
package extractor;

import java.io.PrintStream;

import strings.StringDecoder;

public class LogUtils {
    /** Prints the decoded label and the value, and returns the second decoded text. */
    public static String printAndDecode(String encoded, String key, StringBuilder builder, Object value, PrintStream out,
                                        String encoded2, String key2) {
        out.println(builder.append(StringDecoder.decode(encoded, key)).append(value));
        return StringDecoder.decode(encoded2, key2);
    }
}
