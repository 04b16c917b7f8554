/*
 * Declares string conversion both ways, formatting with several options, and a version number.
 */
package app.text;

public interface TextConverter {

    String convert(String word);

    String format(String source, Integer pattern, Boolean show, Boolean spaceEnd, String from);

    int version();

    String reverse(String converted);
}
