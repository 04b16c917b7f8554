/*
 * Concrete binding for the cast dialog: it maps the layout's views into the fields of
 * LayoutDialogCastBinding and keeps the dirty-flag protocol of ViewDataBinding, though the layout
 * has no variables or observed data. invalidateAll sets a single bit and executeBindings only
 * clears it, so a binding pass changes no view.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;

public class LayoutDialogCastBindingImpl extends LayoutDialogCastBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slot 0 is the root, and the
        // constructor casts slots 1 to 4 into the matching fields.
        sViewsWithIds.put(R.id.cast_dialog_title_container, 1);
        sViewsWithIds.put(R.id.cast_dialog_title, 2);
        sViewsWithIds.put(R.id.cast_dialog_btn_close, 3);
        sViewsWithIds.put(R.id.cast_dialog_list, 4);
    }
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public LayoutDialogCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutDialogCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing in this layout is backed by LiveData or
        // observables.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[3]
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
        // Every id is reported as handled, although nothing is stored.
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
            // With nothing to bind, clearing the flags is enough for hasPendingBindings to report
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
