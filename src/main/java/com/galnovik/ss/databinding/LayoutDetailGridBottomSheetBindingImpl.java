/*
 * Binds the grid bottom sheet layout, which has no variables or observed data. The constructor
 * maps the view tree into five slots, hands them to the base class and requests one pass. Since
 * nothing is bound, each call to executeBindings only clears the dirty flag, leaving
 * hasPendingBindings false afterwards.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.widget.view.OverScrollLayout;

public class LayoutDetailGridBottomSheetBindingImpl extends LayoutDetailGridBottomSheetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 1 to 4 are found by view id; slot 0, the root, is found by its binding tag, which the
     * constructor then clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Only the value 1 is used, set by invalidateAll; -1 marks the binding pending before that.
     */
    public long mDirtyFlags = -1L;

    public LayoutDetailGridBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutDetailGridBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: nothing in this binding registers for change notifications.
        super(bindingComponent, root, 0, (RecyclerView)bindings[4], (LinearLayoutCompat)bindings[2], (LinearLayoutCompat)bindings[0], (OverScrollLayout)bindings[3], (MaterialTextView)bindings[1]);
        this.mDirtyFlags = -1L;

        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value is accepted and ignored, and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no change can request a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_info_dialog_video_name, 1);
        sViewsWithIds.put(R.id.detail_grid_bottom_sheet_close, 2);
        sViewsWithIds.put(R.id.detail_grid_container, 3);
        sViewsWithIds.put(R.id.detail_episode_grid, 4);
    }
}
