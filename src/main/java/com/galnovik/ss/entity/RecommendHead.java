package com.galnovik.ss.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Page;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.Video;

import j1.a_2;
import j1.b;

import java.io.Serializable;
import java.util.List;

public class RecommendHead extends a_2 implements Serializable {

    @NonNull
    private final PageSource pageSource;

    private final Page page;

    @Nullable
    private final String nextUrl;

    /**
     * 用来显示在recommend页面的列表中
     */
    private final List<b> showVideos;

    private final List<Video> fullVideoList;

    @Nullable
    @Override
    public List<b> getChildNode() {
        return showVideos;
    }

    public List<Video> getFullVideoList() {
        return fullVideoList;
    }

    @Nullable
    public String getNextUrl() {
        return nextUrl;
    }

    public Page getPage() {
        return page;
    }

    @NonNull
    public PageSource getPageSource() {
        return pageSource;
    }

    public List<b> getShowVideos() {
        return showVideos;
    }

    public RecommendHead(@NonNull PageSource pageSource, Page page, @Nullable String nextUrl, List<b> showVideos,
                         List<Video> fullVideoList) {
        this.pageSource = pageSource;
        this.page = page;
        this.nextUrl = nextUrl;
        this.showVideos = showVideos;
        this.fullVideoList = fullVideoList;
    }
}
