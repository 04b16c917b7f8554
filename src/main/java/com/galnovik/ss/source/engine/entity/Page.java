/*
 * Describes one home-page section through public fields. Getters exist only for the name, the
 * address and enabled.
 */
package com.galnovik.ss.source.engine.entity;

import java.io.Serializable;

/** One section of a page group, e.g. "new films", and the address of its list. */
public class Page implements Serializable {
    public String pageName;
    public String pageIcon;
    public String pageUrl;
    public String pageDesc;
    /**
     * Defaults to true, so a section built with the empty constructor counts as enabled; trending
     * and system default to false.
     */
    public boolean enabled = true;
    public boolean trending;
    public boolean system;

    /**
     * Leaves all text fields null so they can be filled one by one.
     */
    public Page() {
    }

    public Page(String pageName, String pageIcon, String pageUrl, String pageDesc, boolean enabled, boolean trending,
                boolean system) {
        this.pageName = pageName;
        this.pageIcon = pageIcon;
        this.pageUrl = pageUrl;
        this.pageDesc = pageDesc;
        this.enabled = enabled;
        this.trending = trending;
        this.system = system;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
