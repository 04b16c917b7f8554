/*
 * Concrete binding for the filter dialog: it maps six id-tagged views and the root into the fields
 * of LayoutFilterDialogBinding. There are no variables or observed data, so the dirty-flag methods
 * only track whether a pass is pending. invalidateAll sets one bit and executeBindings clears it
 * without touching any view.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;

public class LayoutFilterDialogBindingImpl extends LayoutFilterDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are the title container, title, close, list, clear and save views; the
        // constructor casts them in the superclass parameter order.
        sViewsWithIds.put(R.id.filter_dialog_title_container, 1);
        sViewsWithIds.put(R.id.filter_dialog_title, 2);
        sViewsWithIds.put(R.id.filter_dialog_btn_close, 3);
        sViewsWithIds.put(R.id.filter_dialog_list, 4);
        sViewsWithIds.put(R.id.filter_dialog_btn_clear, 5);
        sViewsWithIds.put(R.id.filter_dialog_btn_save, 6);
    }
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public LayoutFilterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the casts pick slots 5, 3, 6, 4, 2, 1 to match clearButton,
        // closeButton, saveButton, list, title and titleContainer.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (LinearLayoutCompat) bindings[3]
            , (Button) bindings[6]
            , (RecyclerView) bindings[4]
            , (MaterialTextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the binding as pending, since there is only one
                // thing to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags lets hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
