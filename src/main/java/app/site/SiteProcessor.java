/*
 * Parse-step contract whose default getSite ignores the processor and returns SiteHelper's
 * Site.create() result.
 */
package app.site;

import spider.ParseContext;
import r3.Site;

public interface SiteProcessor {
    default Site getSite() {
        return SiteHelper.siteOf(this);
    }

    void process(ParseContext ctx);
}
