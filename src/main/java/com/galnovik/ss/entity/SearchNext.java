/*
 * Pairs a video source with a next-page URL for it. Both are non-null by annotation, final, and
 * fixed at construction.
 */
package com.galnovik.ss.entity;

import androidx.annotation.NonNull;

import com.galnovik.ss.source.engine.entity.VideoSource;

public class SearchNext {

    @NonNull
    private final VideoSource source;
    @NonNull
    private final String nextPageUrl;

    @NonNull
    public String getNextPageUrl() {
        return nextPageUrl;
    }

    @NonNull
    public VideoSource getSource() {
        return source;
    }

    public SearchNext(@NonNull VideoSource source, @NonNull String nextPageUrl) {
        this.source = source;
        this.nextPageUrl = nextPageUrl;
    }
}
