package app.site;

import r3.ParseContext;
import r3.Site;

/**
 * Supplies a Site and handles each ParseContext passed to process.
 */
public interface SiteProcessor {
    Site getSite();

    void process(ParseContext ctx);
}
