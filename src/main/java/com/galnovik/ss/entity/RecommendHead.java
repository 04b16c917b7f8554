/*
 * Expandable header node for one page from one page source, used by the node adapter to group
 * videos. The adapter sees only showVideos as children, while fullVideoList holds a separate list
 * of Video objects for the page, and nextUrl is nullable. All fields are final and set once in the
 * constructor. Both lists are stored as passed, so the caller keeps them consistent.
 */
package com.galnovik.ss.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Page;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.Video;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class RecommendHead extends BaseExpandNode implements Serializable {

    @NonNull
    private final PageSource pageSource;

    private final Page page;

    @Nullable
    private final String nextUrl;

    /**
     * 用来显示在recommend页面的列表中
     */
    private final List<BaseNode> showVideos;

    private final List<Video> fullVideoList;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Expansion uses this shown list, not fullVideoList, so only these entries appear under
        // the header.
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

    public List<BaseNode> getShowVideos() {
        return showVideos;
    }

    public RecommendHead(@NonNull PageSource pageSource, Page page, @Nullable String nextUrl, List<BaseNode> showVideos,
                         List<Video> fullVideoList) {
        this.pageSource = pageSource;
        this.page = page;
        this.nextUrl = nextUrl;
        this.showVideos = showVideos;
        this.fullVideoList = fullVideoList;
    }
}
