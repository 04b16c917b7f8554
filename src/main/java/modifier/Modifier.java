/*
 * Stores the text unchanged and returns it as given; nothing here parses it.
 */
package modifier;

/** A JSON text held for later parsing. */
public class Modifier {
    private final String content;

    public Modifier(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
