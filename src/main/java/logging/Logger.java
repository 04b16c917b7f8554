/*
 * Prefixes each line with the logger's name: info goes to standard output, error to standard
 * error.
 */
package logging;

import java.io.PrintStream;

import strings.StringDecoder;

/** A named logger that writes to the standard streams. */
public class Logger {
    private final String name;

    public Logger(String name) {
        this.name = name;
    }

    public void info(String message) {
        System.out.println(name + ": " + message);
    }

    public void error(String message, Throwable error) {
        // The throwable appears through its toString, so no stack trace is printed.
        System.err.println(name + ": " + message + " " + error);
    }

    /** Appends the decoded label and the value to the builder and prints the line. */
    public static void appendAndPrint(String encoded, String key, StringBuilder builder, Object value, PrintStream out) {
        // The builder keeps its earlier content, so repeated calls print growing lines.
        out.println(builder.append(StringDecoder.decode(encoded, key)).append(value));
    }
}
