/*
 * Concrete binding for the options dialog: it maps four id-tagged views and the root into the
 * fields of LayoutOptionsDialogBinding. With no variables or observed data, the dirty-flag methods
 * only record whether a pass is pending. invalidateAll sets one bit and executeBindings clears it
 * without updating any view.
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

public class LayoutOptionsDialogBindingImpl extends LayoutOptionsDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the title container, title, close button and list; the constructor
        // casts them to fit the superclass parameter order.
        sViewsWithIds.put(R.id.filter_dialog_title_container, 1);
        sViewsWithIds.put(R.id.options_dialog_title, 2);
        sViewsWithIds.put(R.id.options_dialog_btn_close, 3);
        sViewsWithIds.put(R.id.options_dialog_list, 4);
    }
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public LayoutOptionsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutOptionsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; slot 1 goes first because the superclass takes
        // titleContainer ahead of the other views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LinearLayoutCompat) bindings[3]
            , (RecyclerView) bindings[4]
            , (MaterialTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding as pending; executeBindings is the only place
                // that clears it.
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
        // Nothing to bind; clearing the flags lets hasPendingBindings report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
