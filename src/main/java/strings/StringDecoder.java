/*
 * Returns its first argument unchanged from both decode and a, ignoring the key; the private
 * constructor keeps the class from being instantiated.
 */
package strings;

/**
 * Stand-in for the project's hidden-string decoder: it decodes nothing. The first commit hides its own strings
 * behind {@code decode("", "")}; the hidden text is not in the tree, so every call returns its first argument.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static String a(String encoded, String key) {
        return encoded;
    }
}
