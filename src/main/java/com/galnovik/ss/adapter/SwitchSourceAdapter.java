/*
 * Lists alternative sources of a video for switching. Each row shows the source name, a selection
 * marker and a tab-separated subtext built from quality, ad status, cover title and subtitle.
 * Selection is decided by equality with the selected item rather than by position. mergeSources
 * adds videos from a MultiSourceVideo and uses positionByName to tell whether that name was
 * already added. reset clears both the data and that map.
 */
package com.galnovik.ss.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.base.BaseSelectableAdapter;
import com.galnovik.ss.entity.MultiSourceVideo;
import com.galnovik.ss.source.engine.entity.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SwitchSourceAdapter extends BaseSelectableAdapter<Video> {
  /**
   * Tag labels are resolved once per adapter instance from string resources.
   */
  public final String highQualityTag = getStringById(R.string.source_high_quality_tag_content);
  public final String adTag = getStringById(R.string.source_contains_ad);
  public final String notAdTag = getStringById(R.string.source_not_contains_ad);
  /**
   * Video name to adapter position, filled by convertSelection and mergeSources and emptied by
   * reset; a later put for the same name replaces the earlier position.
   */
  public final Map<String, Integer> positionByName = new TreeMap<>();
  
  
  public SwitchSourceAdapter(@NonNull Context context, @Nullable List<Video> data) {
    this(context, data, -1);
  }
  
  public SwitchSourceAdapter(@NonNull Context context, @Nullable List<Video> data, int selectedPosition) {
    super(context, R.layout.layout_adapter_switch_source_item, data, selectedPosition);
    this.selectedPosition = selectedPosition;
  }
  
  @Override
  public boolean isSelected(int position) {
    // Compares with equals against getSelectedItem(), so a row counts as selected wherever an
    // equal Video sits. It returns false when nothing is selected or the position has no item.
    Video selectedItem = getSelectedItem();
    if (null != selectedItem) {
      Video item = getItem(position);
      if (null != item) {
        return item.equals(selectedItem);
      }
    }
    return false;
  }
  
  public final void appendSeparator(StringBuilder builder) {
    // A tab goes only between entries, never before the first; with quality below 8 the builder is
    // still empty, so the ad tag starts the line.
    if (!TextUtils.isEmpty(builder.toString())) {
      builder.append("\t");
    }
  }
  
  @Override
  public void convertSelection(@NonNull BaseViewHolder baseViewHolder, Video item, boolean selected) {
    // Binding records this item's position under its name, which mergeSources later reads.
    positionByName.put(item.getVideoName(), getItemPosition(item));
    baseViewHolder.setVisible(R.id.switch_source_item_marker, selected);
    baseViewHolder.setText(R.id.switch_source_item_name, item.getVideoSource().getName());
    
    StringBuilder builder = new StringBuilder();
    // A quality of 8 or more adds the high-quality tag; for example, 7 adds nothing.
    if (item.getVideoSource().getQuality() >= 8) {
      builder.append(highQualityTag);
    }
    appendSeparator(builder);
    builder.append(item.getVideoSource().isAd() ? adTag : notAdTag);
    if (!TextUtils.isEmpty(item.getCoverTitle())) {
      appendSeparator(builder);
      builder.append(item.getCoverTitle());
    }
    if (!TextUtils.isEmpty(item.getSubtitle())) {
      appendSeparator(builder);
      builder.append(item.getSubtitle());
    }
    baseViewHolder.setText(R.id.switch_source_item_subtext, builder.toString());
  }
  
  
  public int getPosition(Video item) {
    if (null == item) return -1;
    // First tries getItemPosition directly. If that gives -1, it scans the data for an equal Video
    // and returns that element's position. The result is -1 for null or no match.
    int idx = getItemPosition(item);
    if (-1 != idx) return idx;
    
    for (Video video : getData()) {
      if (item.equals(video)) {
        return getItemPosition(video);
      }
    }
    return -1;
  }
  
  public void reset() {
    clear();
    positionByName.clear();
  }
  
  
  @SuppressLint("NotifyDataSetChanged")
  public void mergeSources(@NonNull MultiSourceVideo multiSourceVideo) {
    String videoName = multiSourceVideo.getVideoName();
    Integer position = positionByName.get(videoName);
    if (null != position) {
      // Merges only when the recorded position still holds a video with the same name; otherwise
      // the call does nothing.
      if (TextUtils.equals(videoName, getItem(position).getVideoName())) {
        List<Video> copy = new ArrayList<>();
        for (Video video : multiSourceVideo.getVideoList()) {
          // contains filters out videos already in the list, so merging the same MultiSourceVideo
          // twice adds nothing the second time.
          if (!getData().contains(video)) {
            copy.add(video);
          }
        }
        addData(copy);
        notifyDataSetChanged();
      }
    } else {
      // For a name not seen before, each video is appended on its own, and the map ends up holding
      // the position of the last one added.
      List<Video> videoList = multiSourceVideo.getVideoList();
      if (null != videoList && videoList.size() > 0) {
        for (Video video : videoList) {
          addData(video);
          positionByName.put(videoName, getItemPosition(video));
        }
      }
    }
  }
}
