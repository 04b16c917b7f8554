/*
 * Gives the items of a horizontally laid out list a 10 dp gap on each inner side. Optional padding
 * can be added before the first item and after the last. The paddings are held in dp and converted
 * to px through DimensionUtils on every call.
 */
package com.galnovik.ss.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.DimensionUtils;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * With the no-arg constructor both flags stay false and both paddings stay 0, so the first and
     * last items get no outer offset.
     */
    public boolean includeStart = false;
    public boolean includeEnd = false;
    public int startPadding;
    public int endPadding;
    public LinearItemDecoration() { super(); }

    public LinearItemDecoration(boolean includeStart, boolean includeEnd, int startPadding, int endPadding) {
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Position 0 is treated as first and itemCount − 1 as last. A one-item list takes only the
        // first branch: it gets the start padding and a 10 dp right gap, but no end padding.
        int childPosition = parent.getChildAdapterPosition(view);
        if (layoutManager != null) {
            if (childPosition == 0) {
                if (includeStart) {
                    outRect.left = DimensionUtils.dpToPxInt(startPadding, view.getContext());
                }
                outRect.right = DimensionUtils.dpToPxInt(10, view.getContext());
            } else if (childPosition == layoutManager.getItemCount() - 1) {
                if (includeEnd) {
                    outRect.right = DimensionUtils.dpToPxInt(endPadding, view.getContext());
                }
                outRect.left = DimensionUtils.dpToPxInt(10, view.getContext());
            } else {
                outRect.left = DimensionUtils.dpToPxInt(10, view.getContext());
                outRect.right = DimensionUtils.dpToPxInt(10, view.getContext());
            }
        }
    }
}
