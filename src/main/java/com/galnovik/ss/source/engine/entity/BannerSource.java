/*
 * Mutable rule set for fetching and reading one home-page banner. Its fields are public, so they
 * can be filled directly, and the getters return them exactly as stored.
 */
package com.galnovik.ss.source.engine.entity;

import java.io.Serializable;
import java.util.Map;

/** The banner of a home page: the page that holds it, how to request it, and the rules of each banner. */
public class BannerSource implements Serializable {
    public String reference;
    public boolean system;
    public String url;
    public String userAgent;
    public String referer;
    /**
     * Cookie and header are name-to-value maps and stay null unless filled.
     */
    public Map<String, String> cookie;
    public Map<String, String> header;
    /**
     * The request method is plain text. params holds the request parameters, whose values may be
     * of any type.
     */
    public String method;
    public Map<String, Object> params;
    /**
     * The fields from list down to dtUrl are extraction rules stored as strings; this class never
     * checks their syntax.
     */
    public String list;
    public String bannerUrl;
    public String title;
    public String subtitle;
    public String subtitleFilter;
    public String dtUrl;
    /**
     * The only field with a setter, so it can be attached after the rest are filled.
     */
    public VideoSource source;

    public String getReference() {
        return reference;
    }

    public boolean isSystem() {
        return system;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getReferer() {
        return referer;
    }

    public Map<String, String> getCookie() {
        return cookie;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getList() {
        return list;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleFilter() {
        return subtitleFilter;
    }

    public String getDtUrl() {
        return dtUrl;
    }

    public VideoSource getSource() {
        return source;
    }

    public void setSource(VideoSource source) {
        this.source = source;
    }
}
