/*
 * Binds the activity_see_more layout, which has no variables or expressions. It finds its fifteen
 * views once and then only records whether a rebind is pending. The public constructor calls
 * mapBindings with sixteen slots, slot 0 being the root, and forwards the array to the second
 * constructor. The second constructor casts each slot to the declared field type. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under the object's lock, and
 * executeBindings only clears it.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;

public class ActivitySeeMoreBindingImpl extends ActivitySeeMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers decide which field each view fills: activity_see_more_filter is slot 12 and
        // becomes filter, while activity_see_more_filter_textview is slot 9 and becomes
        // filterText. The ids search_title_container and see_more_title_text are also mapped in
        // the activity_search binding, each within its own layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_see_more_app_bar, 1);
        sViewsWithIds.put(R.id.search_title_container, 2);
        sViewsWithIds.put(R.id.activity_see_more_back, 3);
        sViewsWithIds.put(R.id.see_more_title_text, 4);
        sViewsWithIds.put(R.id.activity_see_more_search_container, 5);
        sViewsWithIds.put(R.id.activity_see_more_search, 6);
        sViewsWithIds.put(R.id.activity_see_more_avatar, 7);
        sViewsWithIds.put(R.id.activity_see_more_filter_container, 8);
        sViewsWithIds.put(R.id.activity_see_more_filter_textview, 9);
        sViewsWithIds.put(R.id.activity_see_more_indicator_categories_container, 10);
        sViewsWithIds.put(R.id.activity_see_more_indicator_categories, 11);
        sViewsWithIds.put(R.id.activity_see_more_filter, 12);
        sViewsWithIds.put(R.id.activity_see_more_category_list, 13);
        sViewsWithIds.put(R.id.see_more_refresh_layout, 14);
        sViewsWithIds.put(R.id.activity_see_more_grid_list, 15);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivitySeeMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen mapped ids; any slot mapBindings cannot fill stays
        // null and would break the non-null fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivitySeeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.galnovik.ss.widget.view.SpringBackRecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the view's own tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow every assignment above, so a requested rebind never sees unset fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pending rebind; hasPendingBindings checks only for
                // non-zero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is stored and the result is true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, a rebind only clears the flags.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
