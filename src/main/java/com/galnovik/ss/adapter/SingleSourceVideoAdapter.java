/*
 * Shows Video items in the grid item layout unless another layout is passed in, with an empty-view
 * layout shown when there is no data. Each item is bound through VideoItemBinder.bindVideo, which
 * receives one rounded cover drawable shared by every row.
 */
package com.galnovik.ss.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.common.CommonAdapter;
import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

import binder.VideoItemBinder;

public class SingleSourceVideoAdapter extends CommonAdapter<Video> implements VideoItemBinder {
  /**
   * Created on the first bind and then reused for every later item, so all rows share one
   * drawable.
   */
  public Drawable roundedCover;

  public SingleSourceVideoAdapter(@NonNull Context context, @Nullable List<Video> data) {
    this(context, R.layout.layout_video_grid_item, data);
  }

  public SingleSourceVideoAdapter(@NonNull Context context,
                                  @LayoutRes int layoutResId,
                                  @Nullable List<Video> data) {
    super(context, layoutResId, data);
    setEmptyView(R.layout.layout_adapter_empty_view);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, Video item) {
    if (null == roundedCover) {
      // Building it needs a holder's cover view, which is why this waits for convert instead of
      // running in the constructor.
      roundedCover = createRoundedCover(holder.getView(R.id.video_item_cover), 30);
    }
    bindVideo(holder, roundedCover, item);
  }
}
