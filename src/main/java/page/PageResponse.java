/*
 * Holds one piece of page text, read with get and narrowed with select.
 */
package page;

import app.codec.SelectorUtils;

/** A piece of page text, selectable with the selector rules of app.codec.SelectorUtils. */
public class PageResponse {
    private final String text;

    public PageResponse(String text) {
        this.text = text;
    }

    public static PageResponse create(String text) {
        return new PageResponse(text);
    }

    public String get() {
        return text;
    }

    /** The first part of this text that the rule selects. */
    public PageResponse select(String rule) {
        // Each select returns a new PageResponse holding the result of SelectorUtils.selectFirst,
        // so selections chain while this text stays as it was.
        return create(SelectorUtils.selectFirst(rule, text));
    }
}
