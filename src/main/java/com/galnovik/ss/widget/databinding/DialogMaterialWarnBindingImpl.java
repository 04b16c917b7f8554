/*
 * Provides the concrete binding for dialog_material_warn, mapping each view id in the layout to a
 * fixed slot in an array and handing those slots to the parent constructor. The layout declares no
 * binding variables or observable fields, so the rebinding machinery only tracks a single dirty
 * flag. invalidateAll sets that flag and requests a rebind, and executeBindings clears it.
 */
package com.galnovik.ss.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.widget.R;

public class DialogMaterialWarnBindingImpl extends DialogMaterialWarnBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to indexes in the bindings array. Slot 0 is left for the root view, and
     * slots 1 to 11 are filled here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_material_warn_container, 1);
        sViewsWithIds.put(R.id.dialog_material_warn_title_container, 2);
        sViewsWithIds.put(R.id.dialog_material_warn_icon, 3);
        sViewsWithIds.put(R.id.dialog_material_warn_title, 4);
        sViewsWithIds.put(R.id.dialog_material_warn_content_container, 5);
        sViewsWithIds.put(R.id.dialog_material_warn_content, 6);
        sViewsWithIds.put(R.id.dialog_material_warn_dotted, 7);
        sViewsWithIds.put(R.id.dialog_material_warn_button_container, 8);
        sViewsWithIds.put(R.id.dialog_material_warn_btn_start, 9);
        sViewsWithIds.put(R.id.dialog_material_warn_btn_middle, 10);
        sViewsWithIds.put(R.id.dialog_material_warn_btn_end, 11);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DialogMaterialWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus the eleven id-mapped views. mapBindings walks the view
        // tree once and fills the array using sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogMaterialWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each index follows the id table, for
        // example btn_end is mapped to 11, so bindings[11] becomes btnEnd.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // Slot 0 holds the layout's root, which is a LinearLayoutCompat.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on the root so a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones from its initializer at this point, because field initializers
        // run right after the super call; this call narrows it to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to apply, so executing only marks the binding
            // clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the flag before requesting the rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Accepts any variable id and stores nothing, since this layout reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no change ever triggers a
        // rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
