/*
 * Mutable rule set shared by the pages in one group: one request style and one set of list rules
 * apply to every page. Fields are public, and the getters return them exactly as stored.
 */
package com.galnovik.ss.source.engine.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A group of home-page sections taken from one site (the source named by reference): how to request its pages and
 * the rules of the video list on them.
 */
public class PageSource implements Serializable {
    public String reference;
    /**
     * Each Page carries only its own name and address; the request settings below apply to all of
     * them.
     */
    public List<Page> pages;
    public boolean trendingFirst;
    public String userAgent;
    /**
     * Cookie and header are name-to-value maps and stay null unless filled.
     */
    public Map<String, String> cookie;
    public Map<String, String> header;
    public String method;
    /**
     * Parameter values may be of any type.
     */
    public Map<String, Object> param;
    /**
     * The fields from videoList to nextUrl are list rules stored as strings; this class never
     * checks their syntax.
     */
    public String videoList;
    public String videoName;
    public String cover;
    public String coverTitle;
    public String subtitle;
    public String dtUrl;
    public String nextUrl;
    /**
     * The only field with a setter, so it can be attached after the rest are filled.
     */
    public VideoSource videoSource;

    public String getReference() {
        return reference;
    }

    public List<Page> getPages() {
        return pages;
    }

    public boolean isTrendingFirst() {
        return trendingFirst;
    }

    public String getUserAgent() {
        return userAgent;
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

    public Map<String, Object> getParam() {
        return param;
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

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
    }
}
