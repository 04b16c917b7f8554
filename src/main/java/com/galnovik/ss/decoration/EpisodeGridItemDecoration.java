/*
 * Sets the spacing around each cell in a grid of episodes. Every row after the first gets a 15 dp
 * top margin. The horizontal spacing depends on the item's adapter position modulo 4. The gap
 * comes from the room left in each column after the item's declared layout width is subtracted.
 */
package com.galnovik.ss.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.DimensionUtils;

/**
 * Divider for Grid Layout used in Episode Rv
 */
public class EpisodeGridItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast assumes the RecyclerView uses a GridLayoutManager. If no layout manager is
        // attached, the offsets keep their incoming values.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        if (layoutManager != null) {
            int spanCount = layoutManager.getSpanCount();
            int childPosition = parent.getChildAdapterPosition(view);
            int itemWidth = view.getLayoutParams().width;
            int parentWidth = layoutManager.getWidth();
            // Worked example: a 1080 px parent with 4 spans and a 240 px item gives totalGap 1080
            // / 4 − 240 = 30. The gap is then 30 / (4 * 2 − 2) = 5.
            int totalGap = parentWidth / spanCount - itemWidth;
            int gap = totalGap / (spanCount * 2 - 2);
            // Positions 0 to spanCount − 1 form the first row, so they keep a top of 0.
            if (childPosition >= spanCount) {
                outRect.top = DimensionUtils.dpToPxInt(15, parent.getContext());
            }
            // The two outer columns get 0 on their outside edge and the full gap inside. The two
            // middle columns get half the gap on each side, so in the example above they get 2 px
            // each after integer division.
            if (parent.getChildAdapterPosition(view) % 4 == 0) {
                outRect.left = 0;
                outRect.right = gap;
            } else if (parent.getChildAdapterPosition(view) % 4 == 1) {
                outRect.left = gap / 2;
                outRect.right = outRect.left;
            } else if (parent.getChildAdapterPosition(view) % 4 == 2) {
                outRect.left = gap / 2;
                outRect.right = outRect.left;
            } else if (parent.getChildAdapterPosition(view) % 4 == 3) {
                outRect.left = gap;
                outRect.right = 0;
            }
        }
    }
}
