/*
 * Shows search results grouped by video name in a grid, one item per name, each drawn from the
 * first video in its list. While binding, each name's position is recorded in videoIndexByName.
 * onVideoUpdated uses that map to find the existing item for a name and append newly found videos
 * to it. startLoading clears both the data and the map, so a new search starts empty.
 */
package com.galnovik.ss.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.common.CommonAdapter;
import com.galnovik.ss.entity.MultiSourceVideo;
import com.galnovik.ss.source.engine.entity.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import binder.VideoItemBinder;
import app.callback.VideoListener;

public class MultiSourceVideoAdapter extends CommonAdapter<MultiSourceVideo> implements VideoListener, VideoItemBinder {

    /**
     * Maps names to positions and is filled only during binding, so only items already bound can
     * be updated; clear keeps it in step with the data.
     */
    public Map<String, Integer> videoIndexByName;

    public Drawable coverPlaceholder;

    public MultiSourceVideoAdapter(@NonNull Context context) {
        this(context, new ArrayList<>());
    }

    public MultiSourceVideoAdapter(@NonNull Context context, @Nullable List<MultiSourceVideo> data) {
        super(context, R.layout.layout_video_grid_item, data);
        this.videoIndexByName = new TreeMap<>();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiSourceVideo item) {
        this.videoIndexByName.put(item.getVideoName(), getItemPosition(item));
        List<Video> videos = item.getVideoList();
        if (videos != null) {
            if (this.coverPlaceholder == null) {
                View coverView = helper.getView(R.id.video_item_cover);
                // The placeholder is built once from the first bound cover view and shared
                // afterwards.
                this.coverPlaceholder = createRoundedCover(coverView, 30);
            }
            //设置视频基本信息
            bindVideo(helper, this.coverPlaceholder, videos.get(0));
        }
    }

    @Override
    public void clear() {
        super.clear();
        videoIndexByName.clear();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void startLoading() {
        this.clear();
    }

    @Override
    public void bindData(@NonNull Map<String, Integer> searchHistory, @NonNull List<MultiSourceVideo> results) {

    }

    @Override
    public void onVideoUpdated(@NonNull MultiSourceVideo video) {
        String videoName = video.getVideoName();
        Integer index = videoIndexByName.get(videoName);
        if (index != null) {
            MultiSourceVideo oldRef = getItem(index);
            List<Video> currentVideos = video.getVideoList();
            List<Video> oldVideos = oldRef.getVideoList();
            // Appends only when the incoming list is longer than the stored one: stored 2 and
            // incoming 3 updates the item, while stored 3 and incoming 3 does nothing.
            if (oldVideos.size() < currentVideos.size()) {
                oldRef.appendVideoList(video.getVideoList());
                this.notifyItemChanged(index);
            }
        }
    }
}
