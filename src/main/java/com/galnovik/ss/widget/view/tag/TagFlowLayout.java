/*
 * Rebuilds all its tag views from the adapter whenever the adapter reports a change, wiring each
 * tag's click and long click to the layout's listeners with the tag's position.
 */
package com.galnovik.ss.widget.view.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tagadapter.FlowTagAdapter;

/** A FlowLayout whose children are the tags of a FlowTagAdapter, with tag click and long-click listeners. */
public class TagFlowLayout extends FlowLayout implements FlowTagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnTagLongClickListener {
        boolean onTagLongClick(View view, int position, FlowLayout parent);
    }

    @SuppressWarnings("rawtypes")
    private FlowTagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private OnTagLongClickListener onTagLongClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("rawtypes")
    public FlowTagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowTagAdapter<?> adapter) {
        this.adapter = adapter;
        // The adapter must not be null; the layout becomes its change listener and builds the tags
        // at once.
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener listener) {
        this.onTagLongClickListener = listener;
    }

    @Override
    public void onChanged() {
        // Views are recreated, not reused, so each tag's captured position matches the current
        // data.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(createTag(adapter, i));
        }
    }

    /**
     * The type parameter ties the raw adapter's item to its own createTag call.
     */
    private <T> View createTag(FlowTagAdapter<T> adapter, int position) {
        View tag = adapter.createTag(this, position, adapter.getItem(position));
        tag.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                // The click listener's result is ignored.
                onTagClickListener.onTagClick(v, position, this);
            }
        });
        // With no long-click listener this returns false, leaving the long press unconsumed.
        tag.setOnLongClickListener(v -> onTagLongClickListener != null
                && onTagLongClickListener.onTagLongClick(v, position, this));
        return tag;
    }
}
