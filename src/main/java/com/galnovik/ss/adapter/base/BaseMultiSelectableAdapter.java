/*
 * Tracks many selected items at once, keeping them by value in selectedItems, while the
 * multiSelectable flag decides whether rows run the selected and deselected hooks during binding.
 * Positions handed in are turned into items with getItem, merged through a HashSet to drop equal
 * duplicates, and written back into the list. isSelected then asks whether the item at a position
 * is in that list, so a selection follows the item rather than its index. getSelectedPositions
 * maps items back with getItemPosition, and clearSelection and removeSelectedAt also take the
 * selected items out of the adapter's data.
 */
package com.galnovik.ss.adapter.base;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseMultiSelectableAdapter<T> extends BaseSelectableAdapter<T> {

    /**
     * While false, convertSelection runs neither hook for a row. setMultiSelectable is the only
     * method here that changes it, and it redraws every row when it does.
     */
    public boolean multiSelectable = false;
    /**
     * Stays null until addSelectedPositions gets a non-empty array. Each merge rebuilds it from a
     * HashSet, so the order in which items were selected is not kept.
     */
    public List<T> selectedItems;

    public BaseMultiSelectableAdapter(@NonNull Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseMultiSelectableAdapter(@NonNull Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
        // Passes -1 as the only position. With positions = [-1] the array is non-empty, so a new
        // empty list is created, -1 fails the range check, and selectedItems ends up empty instead
        // of null.
        this(context, layoutResId, data, -1);
    }

    public BaseMultiSelectableAdapter(@NonNull Context context, @LayoutRes int layoutResId, @Nullable List<T> data, Integer... positions) {
        super(context, layoutResId, data);
        // Runs after super has set the data, so the range checks inside see the real getItemCount.
        addSelectedPositions(positions);
    }

    @Override
    public void convertSelection(@NonNull BaseViewHolder holder, T t, boolean isSelected) {
        // Unlike the base version, no hook runs for any row here unless multi-select is on.
        // onBindExtras below still runs for every row.
        if (!multiSelectable) {
            //如果不可多选，不操作选择状态，由BaseSelectableAdapter内部维护选择状态
        } else if (isSelected) {
            //如果可多选，并且当前处于选择状态
            onItemSelected(holder, t);
        } else {
            //如果可多选，并且当前没有被选择
            onItemDeselected(holder, t);
        }
        onBindExtras(holder, t);
    }

    /**
     * 是否处于选择状态
     *
     * @param position 位置
     * @return 是否处于选择状态
     */
    @Override
    public boolean isSelected(int position) {
        // Membership uses equals on the item. If the data holds two equal items, both rows show as
        // selected.
        return selectedItems != null && selectedItems.contains(getItem(position));
    }

    /**
     * 选择某个item(添加)
     *
     * @param position 要选择的位置
     */
    @Override
    public void selectPosition(int position) {
        //防止越界的情况
        this.addSelectedPositions(position);
    }

    @Override
    public void changeSelection(int position) {
        // In this class selectPosition only adds to the selection, so this never deselects a row.
        // It also skips selectedPosition and selectionListener, and only the touched row is
        // redrawn.
        selectPosition(position);
        notifyItemChanged(position);
    }

    @Deprecated
    @Nullable
    @Override
    public T getSelectedItem() {
        // Reads only the base selectedPosition field. None of this class's selection methods set
        // that field.
        return super.getSelectedItem();
    }

    @Deprecated
    @Override
    public int getSelectedPosition() {
        return super.getSelectedPosition();
    }

    @Deprecated
    @Nullable
    @Override
    public T deselectCurrent() {
        // Returns null and leaves both the selection and the listener unchanged.
        return null;
    }

    /**
     * Any position outside 0 to getItemCount()-1 is skipped silently. A null or empty array
     * changes nothing at all.
     */
    public final void addSelectedPositions(final Integer... positions) {
        if (positions != null && positions.length > 0) {
            // Example: selectedItems holds [A] and positions 0 and 2 hold A and C. merged becomes
            // {A, C}, and the list ends up with two entries in hash order.
            Set<T> merged = new HashSet<>();
            if (selectedItems != null && selectedItems.size() > 0) {
                merged.addAll(selectedItems);
            } else {
                // A list that exists but is empty is replaced here by a new object. Any reference
                // an earlier getSelectedItems returned no longer sees later changes.
                selectedItems = new ArrayList<>();
            }
            for (Integer position : positions) {
                if (position >= 0 && position < getItemCount()) {
                    merged.add(getItem(position));
                }
            }
            // When the list already held items, clear plus addAll keeps that same list object.
            selectedItems.clear();
            selectedItems.addAll(merged);
        }
    }

    @Nullable
    public List<T> getSelectedItems() {
        // Returns the live list, not a copy. It is null before the first selection.
        return selectedItems;
    }

    public int getSelectedCount() {
        return selectedItems != null ? selectedItems.size() : 0;
    }

    @Nullable
    public List<Integer> getSelectedPositions() {
        // Returns null rather than an empty list when nothing is selected. Positions come in list
        // order, each from getItemPosition on the stored item.
        if (selectedItems != null && selectedItems.size() > 0) {
            List<Integer> positions = new ArrayList<>();
            for (T t : selectedItems) {
                positions.add(getItemPosition(t));
            }
            return positions;
        }
        return null;
    }

    public boolean isMultiSelectable() {
        return multiSelectable;
    }

    /**
     * 取消选择所有选中的item
     *
     * @return 是否有item被取消选择
     */
    public boolean clearSelection() {
        boolean cleared = false;
        if (selectedItems != null && selectedItems.size() > 0) {
            // Each selected item is removed from the adapter data with remove(T), not only from
            // the selection. The return value is true only if something was selected.
            for (T t : selectedItems) {
                remove(t);
            }
            selectedItems.clear();
            cleared = true;
        }
        return cleared;
    }

    public T removeSelectedAt(int index) {
        // index counts into selectedItems, not adapter positions. The item found there leaves both
        // the selection and the data.
        if (index >= 0 && index < selectedItems.size()) {
            T removed = selectedItems.remove(index);
            remove(removed);
            return removed;
        }
        return null;
    }

    /**
     * 设置是否开启多选
     *
     * @param enable true:打开多选模式 false:关闭多选模式
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setMultiSelectable(boolean enable) {
        // A full refresh is needed because switching the flag changes how every row binds. Calling
        // it with the current value does nothing.
        if (multiSelectable != enable) {
            multiSelectable = enable;
            notifyDataSetChanged();
        }
    }

    public void selectAll() {
        for (int position = 0; position < getItemCount(); position++) {
            // Each index is resolved through getItemPosition(getItem(position)), so equal
            // duplicates map to the same position. That gives the same result here, since
            // selection is by item.
            selectPosition(getItemPosition(getItem(position)));
        }
    }

    public void selectAllAndNotify() {
        selectAll();
        // Redraws every row, but only if something ended up selected. With empty data nothing is
        // notified.
        if (selectedItems != null && !selectedItems.isEmpty()) {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    public void selectPositions(List<Integer> positions) {
        // positions must not be null because toArray is called on it. An empty list leaves the
        // selection unchanged.
        addSelectedPositions(positions.toArray(new Integer[0]));
    }

    public void selectPositionsAndNotify(List<Integer> positions) {
        selectPositions(positions);
        if (selectedItems != null && !selectedItems.isEmpty()) {
            // Every requested position is redrawn, not only those that were newly added.
            for (Integer position : positions) {
                notifyItemChanged(position);
            }
        }
    }
}
