/*
 * Only holds ParseCallback, whose onParse receives the parse context, the page as a PageResponse,
 * and its raw text.
 */
package parser;

import page.PageResponse;
import spider.ParseContext;

/** The steps of a video extractor: each parses one kind of page on the way to the play address. */
public final class PlayerConfigParser {
    private PlayerConfigParser() {
    }

    @FunctionalInterface
    public interface ParseCallback {
        void onParse(ParseContext context, PageResponse response, String text);
    }
}
