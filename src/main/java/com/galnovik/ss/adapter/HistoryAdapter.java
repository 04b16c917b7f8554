/*
 * Shows watch-history entries with a cover, the last watched episode, source, date and playback
 * progress, plus a checkbox for multi-selection and load-more paging. Selection lives in the base
 * class's selectedItems list. Selection changes mostly update the checkboxes of rows already on
 * screen through getViewByPosition instead of rebinding whole rows. clearSelection deletes every
 * selected entry from the data, whereas removeAllVideos only unchecks them. Both normal binding
 * and refreshItem go through bindVideo, which lazily builds one blurred placeholder that all
 * covers share.
 */
package com.galnovik.ss.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.base.BaseMultiSelectableAdapter;
import com.galnovik.ss.entity.WatchedVideo;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import app.misc.BitmapBlurUtils;
import app.misc.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;


public class HistoryAdapter extends BaseMultiSelectableAdapter<WatchedVideo> implements LoadMoreModule {

    /**
     * Label templates are read once from resources here and in the next two fields, then filled
     * for each row by FormatUtils.formatText.
     */
    public final String watchedProgressLabel;

    public final String lastWatchedEpLabel;

    public final String lastWatchedDateLabel;

    public Drawable placeholderDrawable;

    public HistoryAdapter(@NonNull Context context, @Nullable List<WatchedVideo> data) {
        this(context, data, -1);
    }

    public HistoryAdapter(@NonNull Context context, @Nullable List<WatchedVideo> data, Integer... selectedPositions) {
        super(context, R.layout.layout_history_item, data, selectedPositions);

        setEmptyView(R.layout.layout_adapter_empty_view);

        this.lastWatchedDateLabel = context.getString(R.string.history_last_watched_date);
        this.lastWatchedEpLabel = context.getString(R.string.history_item_last_watched_ep);
        this.watchedProgressLabel = context.getString(R.string.history_watched_progress);

        // Registers the checkbox so that its taps reach the adapter's child click listener rather
        // than the row click.
        addChildClickViewIds(R.id.history_video_item_checkbox);
    }
    @Override
    public void changeSelection(int position) {
        // Only the row's checkbox is updated, not the whole item.
        this.selectPosition(position);
        this.refreshCheckbox(position);
    }

    @Override
    public void selectPositionsAndNotify(List<Integer> positions) {
        this.selectPositions(positions);
        this.refreshCheckboxesAt(positions);
    }

    @Override
    public boolean clearSelection() {
        // Removing each selected entry from the data also drops its row, and then the selection
        // list is emptied; returns false when nothing was selected.
        if (this.selectedItems != null && this.selectedItems.size() > 0) {
            for (WatchedVideo item : selectedItems) {
                remove(item);
            }
            this.selectedItems.clear();
            return true;
        }
        return false;
    }

    public void removeAllVideos() {
        if (this.selectedItems != null && this.selectedItems.size() > 0) {
            // Copies the selection before clearing it, so the previously checked rows can still be
            // found and unchecked.
            List<WatchedVideo> old = new ArrayList<>(this.selectedItems);
            this.selectedItems.clear();
            this.refreshCheckboxes(old);
        }
    }

    public void removeVideoAt(int validPosition) {
        if (validPosition >= 0 && validPosition < getItemCount()) {
            // Deselects the entry at this position without removing it from the data; out-of-range
            // positions are ignored.
            this.selectedItems.remove(getItem(validPosition));
            this.refreshCheckbox(validPosition);
        }
    }

    @Override
    public void convertSelection(@NonNull BaseViewHolder helper, WatchedVideo item, boolean selected) {
        CheckBox checkbox = helper.getView(R.id.history_video_item_checkbox);
        checkbox.setChecked(selected);

        // The checkbox is shown only in multi-select mode and is set to gone otherwise, so it
        // takes no space in the layout.
        if (this.isMultiSelectable()) {
            helper.setVisible(R.id.history_video_item_checkbox, true);
        } else {
            helper.setGone(R.id.history_video_item_checkbox, true);
        }

        AppCompatImageView cover = helper.getView(R.id.history_video_item_cover);
        MaterialTextView lastWatchedEp = helper.getView(R.id.history_video_last_watched_ep);
        MaterialTextView name = helper.getView(R.id.history_video_name);
        MaterialTextView source = helper.getView(R.id.history_video_source);
        MaterialTextView lastWatchedDate = helper.getView(R.id.history_video_last_watched_date);
        MaterialTextView watchedProgress = helper.getView(R.id.history_video_watched_progress);

        this.bindVideo(item, cover, lastWatchedEp, name, source, lastWatchedDate, watchedProgress);
    }

    @Override
    public void clear() {
        // Clears the data first and then the selection, so no selected entry outlives its row.
        super.clear();
        if (this.selectedItems != null && this.selectedItems.size() > 0) {
            this.selectedItems.clear();
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public void refreshCheckbox(int position) {
        if (position >= 0 && position < getItemCount()) {
            // The lookup yields null when the row is not on screen; in that case only the next
            // bind shows the new state.
            CheckBox checkbox = (CheckBox) getViewByPosition(position, R.id.history_video_item_checkbox);
            if (checkbox != null) {
                checkbox.setChecked(isSelected(position));
            }
        }
    }

    public void refreshCheckboxesAt(List<Integer> newCheckStates) {
        if (newCheckStates != null && newCheckStates.size() > 0) {
            for (Integer position : newCheckStates) {
                this.refreshCheckbox(position);
            }
        }
    }

    /**
     * 刷新相应的数据对应的 item 的选择显示状态
     *
     * @param videos 需要改变选择状态的数据列表
     */
    public void refreshCheckboxes(List<WatchedVideo> videos) {
        if (videos != null && videos.size() > 0) {
            for (WatchedVideo video : videos) {
                // Positions are looked up in the current data, so an entry no longer in the list
                // gives an out-of-range index that refreshCheckbox ignores.
                this.refreshCheckbox(getItemPosition(video));
            }
        }
    }

    @Override
    public WatchedVideo removeSelectedAt(int validPosition) {
        // Bounds are checked against the data list. The entry is dropped from both the selection
        // and the data, and null is returned for an invalid position.
        if (validPosition >= 0 && validPosition < this.getData().size()) {
            WatchedVideo removed = this.getItem(validPosition);
            this.selectedItems.remove(removed);
            this.removeAt(validPosition);
            return removed;
        }
        return null;
    }

    /**
     * Affects only rows currently on screen; rows bound later take their visibility from
     * convertSelection instead.
     */
    public void setCheckboxesVisibility(int visibility) {
        for (int i = 0; i < this.getItemCount(); i++) {
            View checkbox = getViewByPosition(i, R.id.history_video_item_checkbox);
            if (checkbox != null) {
                checkbox.setVisibility(visibility);
            }
        }
    }

    public void bindVideo(@NonNull WatchedVideo item, @NonNull AppCompatImageView cover, @NonNull MaterialTextView lastWatchedEp, @NonNull MaterialTextView name, @NonNull MaterialTextView source, @NonNull MaterialTextView lastWatchedDate, @NonNull MaterialTextView watchedProgress) {
        // The placeholder is built once from the first cover's layout width and height, with the
        // fixed argument 14, and is then reused for every row.
        if (placeholderDrawable == null) {
            int coverWidth = cover.getLayoutParams().width;
            int coverHeight = cover.getLayoutParams().height;
            placeholderDrawable = BitmapBlurUtils.createDrawable(context, coverWidth, coverHeight, 14);
        }
        // 初始化视频封面图片
        Video video = item.getVideo();
        // When the entry has no video, the recycled views keep whatever a previous bind left in
        // them.
        if (video != null) {
            // Loads the cover with Glide, keeping the memory cache enabled and caching the source
            // data on disk.
            com.bumptech.glide.Glide.with(cover.getContext()).load(video.getCoverUrl()).skipMemoryCache(false).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(placeholderDrawable).into(cover);

            // The node and episode stored in the entry select the episode; if they no longer
            // resolve, a red error text replaces the episode name.
            Episode episode = video.getEpisodeBy(item.getNode(), item.getEpisode());
            if (episode != null) {
                lastWatchedEp.setText(FormatUtils.formatText(lastWatchedEpLabel, episode.getName()));
                lastWatchedEp.setTextColor(context.getResources().getColor(R.color.common_text_color));
            } else {
                lastWatchedEp.setText(context.getString(R.string.history_item_ep_error));
                lastWatchedEp.setTextColor(context.getResources().getColor(R.color.red));
            }

            name.setText(video.getVideoName());
            source.setText(item.getReference());

            lastWatchedDate.setText(FormatUtils.formatText(this.lastWatchedDateLabel, FormatUtils.formatTimestampWithPattern(StringDecoder.decode("", ""), item.getUpdateDate())));
            // The stored play position is cast to int and formatted as a time string by the player
            // library's helper.
            watchedProgress.setText(FormatUtils.formatText(this.watchedProgressLabel, CommonUtil.stringForTime((int) item.getPlayPosition())));
        }
    }

    /**
     * Rebinds one on-screen row in place from the given entry; rows past the end or not currently
     * attached are left alone.
     */
    public void refreshItem(@IntRange(from = 0) int pos, @NonNull WatchedVideo item) {
        //标签项已经越界或不存在
        if (pos >= getItemCount())
            return;


        View container = getViewByPosition(pos, R.id.history_item_container);
        if (container != null) {
            AppCompatImageView cover = container.findViewById(R.id.history_video_item_cover);
            MaterialTextView lastWatchedEp = container.findViewById(R.id.history_video_last_watched_ep);
            MaterialTextView name = container.findViewById(R.id.history_video_name);
            MaterialTextView source = container.findViewById(R.id.history_video_source);
            MaterialTextView lastWatchedDate = container.findViewById(R.id.history_video_last_watched_date);
            MaterialTextView watchedProgress = container.findViewById(R.id.history_video_watched_progress);
            this.bindVideo(item, cover, lastWatchedEp, name, source, lastWatchedDate, watchedProgress);
        }
    }
}
