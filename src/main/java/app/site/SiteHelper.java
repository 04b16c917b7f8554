package app.site;

import r3.Site;

/**
 * Stateless holder for static Site helpers.
 */
public final class SiteHelper {

    // The processor is not consulted; a fresh default site is returned.
    public static Site siteOf(SiteProcessor processor) {
        return Site.create();
    }
}
