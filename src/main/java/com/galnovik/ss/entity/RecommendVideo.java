/*
 * Holds the recommendation list that one video source supplies for one page, as a section entry
 * for the adapter library. It carries the page source, the page, the videos and a nullable
 * nextUrl; the three-argument constructor leaves nextUrl null. pageSource has no setter, so it
 * stays as constructed, while page, videos and nextUrl can be replaced. isHeader always returns
 * false, so every instance is treated as an item row rather than a section header.
 */
package com.galnovik.ss.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Page;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.Video;

import java.io.Serializable;
import java.util.List;

import strings.StringDecoder;

/**
 * 用来存放一个视频源所提供的推荐列表
 */
public class RecommendVideo extends com.chad.library.adapter.base.entity.JSectionEntity implements Serializable {

    @Nullable
    private String nextUrl;
    private PageSource pageSource;
    private Page page;
    private List<Video> videos;

    @Nullable
    public String getNextUrl() {
        return nextUrl;
    }

    public Page getPage() {
        return page;
    }

    public PageSource getPageSource() {
        return pageSource;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setNextUrl(@Nullable String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        // Joins the results of StringDecoder.a calls with pageSource, page, nextUrl and videos in
        // that order, adding a quote after nextUrl and a closing brace at the end; null fields
        // print as "null".
        return StringDecoder.a("", "") + pageSource +
                StringDecoder.a("", "") + page +
                StringDecoder.a("", "") + nextUrl + '\'' +
                StringDecoder.a("", "") + videos +
                '}';
    }

    public RecommendVideo(@NonNull PageSource pageSource, Page page, List<Video> videos) {
        this(pageSource, page, null, videos);
    }

    public RecommendVideo(@NonNull PageSource pageSource, Page page, @Nullable String nextUrl, List<Video> videos) {
        this.pageSource = pageSource;
        this.page = page;
        this.nextUrl = nextUrl;
        this.videos = videos;
    }

    public RecommendVideo() {
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
