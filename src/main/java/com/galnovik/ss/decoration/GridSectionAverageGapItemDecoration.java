/*
 * Adds spacing to the items of a sectioned grid driven by a BaseSectionQuickAdapter. It keeps a
 * list of SectionRange index spans, which it rebuilds from the adapter's header flags whenever its
 * registered observer reports a change. On each call, getItemOffsets attaches to the parent's
 * current adapter and converts the dp sizes to px on first use. It then finds the item's section.
 * Left and right come from the item's column within that section, and top and bottom from whether
 * it sits in the section's first or last row.
 */
package com.galnovik.ss.decoration;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

/**
 * Spreads the horizontal gaps evenly over the columns of every section in a sectioned grid.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * These four dp sizes are fixed at construction. computePixelSizes turns them into the px
     * fields below.
     */
    public final float horizontalGapDp;
    public final float verticalGapDp;
    public final float edgeGapDp;
    public final float sectionGapDp;

    /**
     * −1 marks the px values as not yet computed. getItemOffsets calls computePixelSizes while
     * either value is negative, so the conversion happens on the first decorated item.
     */
    public int horizontalGapPx = -1;
    public int verticalGapPx = -1;
    public int edgeGapPx;
    public int itemWidthPx;
    public int sectionGapPx;

    /**
     * Kept in ascending start order. updateSections clears and refills it, and findSection scans
     * it front to back.
     */
    public final List<SectionRange> sections = new ArrayList<>();

    public GridSectionAverageGapItemDecoration(float horizontalGapDp, float verticalGapDp, float edgeGapDp, float sectionGapDp) {
        this.horizontalGapDp = horizontalGapDp;
        this.verticalGapDp = verticalGapDp;
        this.edgeGapDp = edgeGapDp;
        this.sectionGapDp = sectionGapDp;
    }

    // grid position -> section
    public final SectionRange findSection(int position) {
        // Returns the first range that contains the data index, or null if none does. Header rows
        // never match, because each header sits between one range's end and the next range's
        // start.
        for (SectionRange sectionRange : sections) {
            if (sectionRange.contains(position)) {
                return sectionRange;
            }
        }
        return null;
    }

    /**
     * position is 1-based within the section. With size 7 and span 3, lastRowItems is 1 and the
     * last row starts at 7. With size 6 and span 3 it starts at 4, so positions 4 to 6 count as
     * the last row.
     */
    public final boolean isLastRowItem(int position, int spanCount, int sectionSize) {
        int lastRowStartPosition;
        int lastRowItems = sectionSize % spanCount;
        if (lastRowItems != 0) {
            lastRowStartPosition = sectionSize - lastRowItems + 1;
        } else {
            lastRowStartPosition = sectionSize - spanCount + 1;
        }
        return position >= lastRowStartPosition;
    }

    public BaseSectionQuickAdapter<?, ?> adapter;
    /**
     * Moves the observer from the previous adapter to the new one, then rebuilds the sections. The
     * new adapter is registered without a null check, so it must not be null.
     */
    public final void setAdapter(BaseSectionQuickAdapter<?, ?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(adapterObserver);
        }

        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(adapterObserver);
        updateSections();
    }

    @SuppressWarnings("unchecked")
    public final void updateSections() {
        if (adapter == null) {
            return;
        }

        // A header closes the running section at i − 1 and opens a new one starting at i + 1; any
        // other item extends end to i. Example: [H, a, b, H, c] gives the ranges 1..2 and 4..4.
        sections.clear();
        SectionRange section = new SectionRange();
        // The header layout count is subtracted so the loop runs over data indices only.
        int childrenCount = adapter.getItemCount() - adapter.getHeaderLayoutCount();
        for (int i = 0; i < childrenCount; i++) {
            SectionEntity section_item = adapter.getItem(i);

            if (section_item != null && section_item.isHeader()) {
                if (i != 0) {
                    section.end = i - 1; // 前一个section结束坐标 head -> end
                    sections.add(section);
                }
                section = new SectionRange(); // new section
                section.start = i + 1;
            } else {
                section.end = i;
            }
        }
        // SectionRange does not override equals, so this check compares object identity with the
        // ranges already added.
        if (!sections.contains(section))
            sections.add(section);
    }

    // !!when data changed
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            updateSections();
        }
    };

    /**
     * Converts the dp gaps to px and computes the horizontal space each item takes up:
     * (边距gap * 2 + 间距gap * (列数 - 1)) / 列数
     */
    public final void computePixelSizes(RecyclerView parent, int spanCount) {
        // Uses the metrics of the display the parent is on. The int casts truncate the px values
        // toward zero.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        parent.getDisplay().getMetrics(displayMetrics);
        horizontalGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalGapDp, displayMetrics);
        verticalGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalGapDp, displayMetrics);
        edgeGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeGapDp, displayMetrics);
        sectionGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionGapDp, displayMetrics);
        // Each column's equal share of the total horizontal spacing. Example: edge 16, gap 8 and 3
        // spans give (32 + 16) / 3 = 16 px per item.
        itemWidthPx = (2 * (edgeGapPx) + (spanCount - 1) * horizontalGapPx) / spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any other layout manager or adapter falls back to RecyclerView's default, which sets all
        // offsets to zero.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || !(parent.getAdapter() instanceof BaseSectionQuickAdapter<?, ?>)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter<?, ?> myAdapter = (BaseSectionQuickAdapter<?, ?>) parent.getAdapter();
        // Attaches lazily to whatever adapter the parent holds, so the sections follow an adapter
        // swap.
        if (adapter != myAdapter) {
            setAdapter(myAdapter);
        }
        int spanCount = layoutManager.getSpanCount();
        int childPosition = parent.getChildAdapterPosition(view); // adapter position
        if (childPosition <= 0) {
            // ignore the first item and views without a position
            return;
        }
        // The header count is subtracted so itemIndex matches the data indices stored in
        // SectionRange.
        int itemIndex = childPosition - adapter.getHeaderLayoutCount(); // data index(header views excluded)
        if (itemIndex < 0 || itemIndex >= myAdapter.getItemCount()) {
            // ignore header view & footer view
            SectionEntity od = myAdapter.getItem(itemIndex);
            if (od == null || od.isHeader()) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        // Null for header rows, since no range covers them.
        SectionRange sectionRange = findSection(itemIndex);
        if (horizontalGapPx < 0 || verticalGapPx < 0) {
            computePixelSizes(parent, spanCount);
        }
        // Default for rows inside a section: the vertical gap above and nothing below. The first
        // and last rows override this further down.
        outRect.top = verticalGapPx;
        outRect.bottom = 0;
        if (sectionRange == null) {
            // maybe something wrong!
            return;
        }
        // Example: in a section starting at 4, itemIndex 4 gives 1 and itemIndex 6 gives 3.
        int sectionItemIndex = itemIndex + 1 - sectionRange.start; // index start from 1 in one section
        // spanIndex 1 is the first column, 0 is the last column (a multiple of spanCount), and
        // anything else is a middle column. With the 16/8/16 example above, the left column gets
        // 16/0, a middle column 8/8 and the right column 0/16, so every item gives up 16 px in
        // total.
        int spanIndex = sectionItemIndex % spanCount;
        if (spanIndex == 1) {
            // leftmost
            outRect.left = edgeGapPx;
            outRect.right = itemWidthPx - outRect.left;
        } else if (spanIndex == 0) {
            // rightmost
            outRect.left = itemWidthPx - edgeGapPx;
            outRect.right = edgeGapPx;
        } else {
            // middle
            outRect.left = horizontalGapPx - (itemWidthPx - edgeGapPx);
            outRect.right = itemWidthPx - outRect.left;
        }
        // Section positions 1 to spanCount are the first row, so they get sectionGapPx on top
        // instead of the vertical gap.
        if (sectionItemIndex - spanCount <= 0) {
            // first row
            outRect.top = sectionGapPx;
        }
        if (isLastRowItem(sectionItemIndex, spanCount, sectionRange.size())) {
            // last row
            outRect.bottom = sectionGapPx;
        }
    }

    /**
     * Inclusive range [start, end] of data indices for the items of one section, with headers
     * excluded.
     */
    public static class SectionRange {
        public int start = 0;
        public int end = 0;

        public boolean contains(int position) {
            return position >= start && position <= end;
        }

        public int size() {
            return end - start + 1;
        }

        @NonNull
        @Override
        public String toString() {
            return StringDecoder.decode("", "") + start +
                    StringDecoder.decode("", "") + end + '}';
        }
    }
}
