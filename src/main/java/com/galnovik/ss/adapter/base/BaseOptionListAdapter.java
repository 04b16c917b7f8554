/*
 * Shows an option list with one choice at a time, using the single-selection state in
 * BaseSelectableAdapter. The marker view on the selected row is shown, and on every other row it
 * is removed from layout. Without a layout argument it uses R.layout.layout_options_dialog_item.
 */
package com.galnovik.ss.adapter.base;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;

import java.util.List;

public class BaseOptionListAdapter<T> extends BaseSelectableAdapter<T> {

    public BaseOptionListAdapter(@NonNull Context context, @Nullable List<T> data) {
        this(context, R.layout.layout_options_dialog_item, data);
    }

    public BaseOptionListAdapter(@NonNull Context context, @Nullable List<T> data, int selectPos) {
        // selectPos is applied by the base constructor when it is in range. No listener can be set
        // yet at that point, so no callback fires.
        this(context, R.layout.layout_options_dialog_item, data, selectPos);
    }

    public BaseOptionListAdapter(@NonNull Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseOptionListAdapter(@NonNull Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
        super(context, layoutResId, data);
    }

    public BaseOptionListAdapter(@NonNull Context context, @LayoutRes int layoutResId, @Nullable List<T> data, int selectPos) {
        super(context, layoutResId, data, selectPos);
    }

    @Override
    public void onItemSelected(@NonNull BaseViewHolder holder, T t) {
        holder.setVisible(R.id.options_dialog_item_marker, true);
    }

    @Override
    public void onItemDeselected(@NonNull BaseViewHolder holder, T t) {
        // setGone takes the marker out of layout, so unselected rows reserve no space for it.
        holder.setGone(R.id.options_dialog_item_marker, true);
    }
}
