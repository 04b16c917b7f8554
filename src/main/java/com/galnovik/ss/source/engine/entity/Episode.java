/*
 * Holds one episode's page address and, once set, its play address. Only videoUrl can change after
 * construction.
 */
package com.galnovik.ss.source.engine.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** One episode of a line: its page, and once resolved, its play address and the headers to play it with. */
public class Episode implements Serializable {
    private final String name;
    private final String url;
    private String videoUrl;
    private final Map<String, String> header = new HashMap<>();
    /**
     * Fixed at construction.
     */
    private final boolean cacheable;

    public Episode(String name, String url, String videoUrl, String referer, boolean cacheable) {
        this.name = name;
        this.url = url;
        this.videoUrl = videoUrl;
        this.cacheable = cacheable;
        // A Referer header is added only for a non-empty referer, so null or an empty string
        // leaves the header map empty.
        if (!TextUtils.isEmpty(referer)) {
            header.put("Referer", referer);
        }
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the live map, so callers can add headers for playback.
     */
    public Map<String, String> getHeader() {
        return header;
    }

    public boolean isCacheable() {
        return cacheable;
    }
}
