/*
 * Builds the concrete switch-source dialog binding. It collects the views of an inflated tree into
 * an array whose slots are fixed by sViewsWithIds, then hands those views to the abstract parent's
 * constructor. Pending work is tracked in one dirty flag, read and written under the instance
 * lock. invalidateAll sets the flag and requests a rebind, and executeBindings only clears it. The
 * layout declares no variables or observable fields, so no binding step touches a view.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;

public class LayoutSwitchSourceDialogBindingImpl extends LayoutSwitchSourceDialogBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 holds
        // the root, so the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_source_dialog_header_container, 1);
        sViewsWithIds.put(R.id.switch_source_dialog_header, 2);
        sViewsWithIds.put(R.id.switch_source_dialog_btn_refresh, 3);
        sViewsWithIds.put(R.id.switch_source_dialog_title, 4);
        sViewsWithIds.put(R.id.switch_source_dialog_progress_bar, 5);
        sViewsWithIds.put(R.id.switch_source_dialog_btn_help, 6);
        sViewsWithIds.put(R.id.switch_source_dialog_btn_settings, 7);
        sViewsWithIds.put(R.id.switch_source_dialog_list, 8);
        sViewsWithIds.put(R.id.switch_source_dialog_error_tip_container, 9);
        sViewsWithIds.put(R.id.switch_source_dialog_error_tip, 10);
    }

    public LayoutSwitchSourceDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root slot plus ten id slots, so indices 0 to 10. It must
        // exceed the largest value in sViewsWithIds, or mapBindings has nowhere to store that
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutSwitchSourceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Arguments follow the parent's parameter order, not slot order.
        // For example, btnHelp receives bindings[6] because switch_source_dialog_btn_help was
        // mapped to 6, and btnRefresh receives bindings[3].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // this.root is slot 0, the root view. Clearing its tag removes the value that mapBindings
        // read. setRootTag then records this binding on the root so it can be found from the view
        // later.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit in use, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from construction: the field initializer sets all bits, and the
            // constructor's invalidateAll sets the flag to 1. It stays true until executeBindings
            // clears it.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. There is nothing to write to the views, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
