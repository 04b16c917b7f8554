/*
 * Immutable banner value. All fields are set by the constructors and only read afterwards.
 */
package com.galnovik.ss.source.engine.entity;

import java.io.Serializable;

/** One banner of a home page: its image, titles, and the detail page it opens. */
public class Banner implements Serializable {
    private VideoSource source;
    private String imageUrl;
    private String title;
    private String subtitle;
    private String dtUrl;
    private String subType;

    /**
     * Builds a banner with no source or detail address; both stay null.
     */
    public Banner(String imageUrl, String title, String subtitle, String subType) {
        this(null, imageUrl, title, subtitle, null, subType);
    }

    /**
     * Every argument is stored as given, with no null checks.
     */
    public Banner(VideoSource source, String imageUrl, String title, String subtitle, String dtUrl, String subType) {
        this.source = source;
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.dtUrl = dtUrl;
        this.subType = subType;
    }

    public VideoSource getSource() {
        return source;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Null for banners made with the four-argument constructor.
     */
    public String getDtUrl() {
        return dtUrl;
    }

    public String getSubType() {
        return subType;
    }
}
