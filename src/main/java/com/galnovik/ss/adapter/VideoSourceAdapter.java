/*
 * Shows VideoSource entries as draggable rows, each with its name, a system marker and a tag line.
 * The tag line joins quality, ad status, enabled status and a label chosen by source type.
 * appendSeparator puts a decoded separator between these parts. Drag-to-reorder support comes from
 * the BaseDraggableModule returned by addDraggableModule.
 */
package com.galnovik.ss.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.common.CommonAdapter;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.List;

import strings.StringDecoder;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;

public class VideoSourceAdapter extends CommonAdapter<VideoSource> implements DraggableModule {

  public VideoSourceAdapter(@NonNull Context context, @Nullable List<VideoSource> data) {
    super(context, R.layout.layout_adapter_source_item, data);
  }

  public final void appendSeparator(@NonNull StringBuilder builder) {
    if (!TextUtils.isEmpty(builder.toString())) {
      // Adds the separator, wrapped in spaces, only when text already precedes it, so the line
      // never starts with one.
      builder.append(" ").append(StringDecoder.decode("", "")).append(" ");
    }
  }

  @Override
  public void convert(@NonNull BaseViewHolder baseViewHolder, VideoSource videoSource) {
    StringBuilder builder = new StringBuilder();
    // String.valueOf of an int is never empty, so the quality prefix and number are always
    // appended.
    if (!TextUtils.isEmpty(String.valueOf(videoSource.getQuality()))) {
      builder.append(StringDecoder.decode("", ""))
          .append(videoSource.getQuality());
    }
    appendSeparator(builder);
    // The ad state and the enabled state each pick one of two decoded labels by their boolean.
    builder.append(StringDecoder.decode(videoSource.isAd() ? "" : "", videoSource.isAd() ? "" : ""));
    appendSeparator(builder);
    builder.append(StringDecoder.decode(videoSource.isEnable() ? "" : "", videoSource.isEnable() ? "" : ""));
    appendSeparator(builder);
    // Types 1, 2 and 3 each have their own label, and any other value falls back to the default
    // label.
    switch (videoSource.getType()) {
      case 1:
        builder.append(StringDecoder.decode("", ""));
        break;
      case 2:
        builder.append(StringDecoder.decode("", ""));
        break;
      case 3:
        builder.append(StringDecoder.decode("", ""));
        break;
      default:
        builder.append(StringDecoder.decode("", ""));
        break;
    }
    baseViewHolder.setText(R.id.source_item_name, videoSource.getName())
        .setText(R.id.source_item_tag, builder.toString());
    baseViewHolder.setVisible(R.id.source_item_system_tag, videoSource.isSystem());
  }
  
  @NonNull
  @Override
  public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
    // Called by the library to attach drag support; it returns a new module bound to the given
    // adapter.
    return new BaseDraggableModule(baseQuickAdapter);
  }
}
