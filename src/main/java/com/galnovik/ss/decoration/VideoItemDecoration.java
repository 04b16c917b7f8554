/*
 * Spaces the cells of a grid driven by a BaseQuickAdapter. The first three data items get a 10 px
 * top offset. Column 0 gets no left offset, and the other columns get a left offset of one or two
 * gaps. The gap comes from the parent width and each item's declared width. lastLeftPosition
 * carries state from one call to the next, so an item's result depends on which items were
 * decorated before it.
 */
package com.galnovik.ss.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "VideoItemDecoration";
    // 71522 marks that no position is pending
    public int lastLeftPosition = 71522;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();

        if (!(layoutManager instanceof GridLayoutManager) || !(adapter instanceof BaseQuickAdapter<?, ?>)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) layoutManager;
        // Subtracts the header count so position is a data index. That same index is passed to
        // getItemViewType.
        int position = parent.getChildAdapterPosition(view) - ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount();
        int viewType = adapter.getItemViewType(position);
        switch (viewType) {
            // header, load-more, footer and empty views keep the default offsets
            case 268435729:
            case 268436002:
            case 268436275:
            case 268436821:
                super.getItemOffsets(outRect, view, parent, state);
                return;
            default:
                int spanCount = grid.getSpanCount();
                int itemWidth = view.getLayoutParams().width;
                int parentWidth = grid.getWidth();
                // Example: a 1080 px parent with 3 spans and a 300 px item gives (360 − 300) / 2 =
                // 30.
                int gap = (parentWidth / spanCount - itemWidth) / (spanCount - 1);
                // Data indices 0 to 2 get a raw 10 px top offset; this value is not converted from
                // dp.
                if (position <= 2) {
                    outRect.top = 10;
                }
                int spanIndex = position % spanCount;
                if (spanIndex != 0) {
                    // A position flagged by the previous call, or any item in column 2, gets a
                    // double gap and clears the flag. Otherwise the item gets a single gap and
                    // flags the next position. With 3 spans decorated in order, item 1 gets gap
                    // and flags 2; item 2 then gets 2 * gap and resets the flag.
                    if (position == lastLeftPosition || spanIndex == 2) {
                        outRect.left = 2 * gap;
                        lastLeftPosition = 71522;
                    } else {
                        outRect.left = gap;
                        lastLeftPosition = position + 1;
                    }
                }
        }
    }
}
