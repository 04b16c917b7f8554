/*
 * Mutable rule set for a site's category pages. The categoryUrl fields describe the first request,
 * the tab fields describe the filter rows, and the remaining fields describe the video list. All
 * fields start null and are filled directly, since there are no setters.
 */
package com.galnovik.ss.source.engine.entity;

import java.io.Serializable;
import java.util.Map;

/** The category pages of a site: the request of the first page and the rules of its filter tabs and video list. */
public class CategorySource implements Serializable {
    public String categoryName;
    /**
     * Address of the first category page. The fields beside it that begin with categoryUrl hold
     * that request's settings.
     */
    public String categoryUrl;
    /**
     * Two string-to-string maps here, and below them a parameter map whose values may be of any
     * type.
     */
    public Map<String, String> categoryUrlCk;
    public Map<String, String> categoryUrlHd;
    public String categoryUrlReferer;
    public String categoryUrlUa;
    public String categoryUrlMd;
    public Map<String, Object> categoryUrlPm;
    /**
     * The rules from here on are stored as strings; this class never checks their syntax.
     */
    public String categoryTabList;
    public String categoryTabItem;
    public String categoryListName;
    public String categoryTabName;
    public String categoryTabUrl;
    public String videoList;
    public String videoName;
    public String cover;
    public String coverTitle;
    public String subtitle;
    public String dtUrl;
    /**
     * The last rule. Its getter, like the others, returns the field unchanged.
     */
    public String nextUrl;


    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public Map<String, String> getCategoryUrlCk() {
        return categoryUrlCk;
    }

    public Map<String, String> getCategoryUrlHd() {
        return categoryUrlHd;
    }

    public String getCategoryUrlReferer() {
        return categoryUrlReferer;
    }

    public String getCategoryUrlUa() {
        return categoryUrlUa;
    }

    public String getCategoryUrlMd() {
        return categoryUrlMd;
    }

    public Map<String, Object> getCategoryUrlPm() {
        return categoryUrlPm;
    }

    public String getCategoryTabList() {
        return categoryTabList;
    }

    public String getCategoryTabItem() {
        return categoryTabItem;
    }

    public String getCategoryListName() {
        return categoryListName;
    }

    public String getCategoryTabName() {
        return categoryTabName;
    }

    public String getCategoryTabUrl() {
        return categoryTabUrl;
    }

    public String getVideoList() {
        return videoList;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDtUrl() {
        return dtUrl;
    }

    public String getNextUrl() {
        return nextUrl;
    }
}
