/*
 * Handles single selection for a list, holding one index in selectedPosition, where -1 means
 * nothing is selected. On each bind, convert finds the item's position, asks isSelected, routes
 * the row to onItemSelected or onItemDeselected, and then calls onBindExtras; subclasses override
 * these hooks. changeSelection and deselectCurrent update the index and then notify the rows
 * involved so convert runs again. selectionListener hears onChanged when a row is selected and
 * setValue with the old index when it is deselected.
 */
package com.galnovik.ss.adapter.base;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.adapter.common.CommonAdapter;

import java.util.List;

import app.callback.ValueObserver;

/**
 * 可选择的列表
 *
 * @param <T> 列表数据
 */
public abstract class BaseSelectableAdapter<T> extends CommonAdapter<T> {

    /**
     * 当前被选中的item
     */
    public int selectedPosition = -1;
    /**
     * Is null until setSelectionListener is called, so selections made in a constructor never
     * reach it.
     */
    @Nullable
    public ValueObserver<Integer> selectionListener;

    public BaseSelectableAdapter(@NonNull Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    public BaseSelectableAdapter(@NonNull Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
        super(context, layoutResId, data);
    }

    public BaseSelectableAdapter(@NonNull Context context, @LayoutRes int layoutResId, @Nullable List<T> data, int selectPos) {
        super(context, layoutResId, data);
        // The field initializer has already set -1 here. An out-of-range selectPos leaves nothing
        // selected.
        selectPosition(selectPos);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T t) {
        // The position comes from the item, not the holder. isSelected therefore sees the index
        // that getItemPosition reports for that item.
        convertSelection(holder, t, isSelected(getItemPosition(t)));
    }

    /**
     * @param isSelected 当前是否处于被点中的状态
     */
    public void convertSelection(@NonNull BaseViewHolder holder, T t, boolean isSelected) {
        if (isSelected) {
            onItemSelected(holder, t);
        } else {
            onItemDeselected(holder, t);
        }
        onBindExtras(holder, t);
    }

    /*******************************
     * 选择/取消选择                 *
     *******************************/

    /**
     * 是否处于选择状态
     *
     * @param position 位置
     * @return 是否处于选择状态
     */
    public boolean isSelected(int position) {
        // The -1 guard matters because an item getItemPosition cannot find and an empty selection
        // could both be -1. That would otherwise count as a match.
        return position != -1 && position == selectedPosition;
    }

    /**
     * 设置选择监听器
     */
    public void setSelectionListener(@Nullable ValueObserver<Integer> selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * 选择某个item
     *
     * @param position 要选择的位置
     */
    public void selectPosition(int position) {
        //防止越界的情况
        if (position >= 0 && position < getItemCount()) {
            //选择当前item
            selectedPosition = position;
            // Positions out of range are ignored without touching the index or the listener. This
            // method redraws nothing itself.
            if (selectionListener != null) {
                selectionListener.onChanged(position);
            }
        }
    }

    public void changeSelection(int position) {
        if (position >= 0 && position < getItemCount()) {
            // Example: with 2 selected, changeSelection(5) rebinds rows 2 and 5, so the old row
            // loses its marker and the new one gains it.
            int lastPos = selectedPosition;
            selectPosition(position);
            notifyItemChanged(lastPos);
            notifyItemChanged(position);
        }
    }

    /**
     * 取消选择当前item，并返回该item
     */
    @Nullable
    public T deselectCurrent() {
        T t = null;
        // Returns null and does nothing when nothing is selected or when a shrunk list has left
        // the index out of range.
        if (selectedPosition != -1 && selectedPosition >= 0 && selectedPosition < getItemCount()) {
            t = getSelectedItem();
            int changedPos = selectedPosition;
            //发布选择监听器状态改变事件
            if (selectionListener != null) {
                // Publishes with setValue rather than the onChanged call that selectPosition uses,
                // and passes the index being cleared.
                selectionListener.setValue(changedPos);
            }
            selectedPosition = -1;
            notifyItemChanged(changedPos);
        }
        return t;
    }

    public void onBindExtras(@NonNull BaseViewHolder holder, T t) {
    }

    public void onItemSelected(@NonNull BaseViewHolder holder, T t) {
    }

    public void onItemDeselected(@NonNull BaseViewHolder holder, T t) {
    }

    @Nullable
    public T getSelectedItem() {
        // Checks the range so that a stale index after the data shrinks gives null instead of a
        // failed lookup.
        return (selectedPosition >= 0 && selectedPosition < getItemCount()) ? getItem(selectedPosition) : null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
