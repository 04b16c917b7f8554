/*
 * The builder is changed in place; a null message appends "null".
 */
package app.util;

public class ErrorFormatter {
    /** Appends the error's message to the text. */
    public static String format(Exception error, StringBuilder text) {
        return text.append(error.getMessage()).toString();
    }
}
