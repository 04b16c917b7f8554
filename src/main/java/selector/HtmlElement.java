/*
 * Holds one string picked out by HtmlParser, kept unchanged for callers to read back with getText.
 */
package selector;

/** One result of a selector rule: an element's HTML, an attribute, a text or a JSON value. */
public class HtmlElement {
    private final String text;

    public HtmlElement(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
