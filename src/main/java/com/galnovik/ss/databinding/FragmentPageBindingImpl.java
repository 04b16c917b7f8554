/*
 * Concrete binding for fragment_page that only locates views. It has no variables and no
 * observable slots, so its dirty flags carry nothing but the invalidate-all bit. The constructor
 * maps the eleven views into the base fields and runs invalidateAll. executeBindings merely clears
 * the flags, leaving nothing to write to the views.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.R;

public class FragmentPageBindingImpl extends FragmentPageBinding {

@Nullable
public static final IncludedLayouts sIncludes = null;
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
// Index 0, the root layout, is missing from this map because it is found by its layout tag, which
// the constructor clears.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.fragment_page_app_bar, 1);
sViewsWithIds.put(R.id.search_container, 2);
sViewsWithIds.put(R.id.fragment_page_search_box, 3);
sViewsWithIds.put(R.id.fragment_page_search_icon, 4);
sViewsWithIds.put(R.id.fragment_page_search_tip, 5);
sViewsWithIds.put(R.id.fragment_page_search_history_icon, 6);
sViewsWithIds.put(R.id.fragment_page_search_btn_mine, 7);
sViewsWithIds.put(R.id.test_video, 8);
sViewsWithIds.put(R.id.fragment_page_tabs, 9);
sViewsWithIds.put(R.id.fragment_page_view_pager, 10);
}

public FragmentPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the bindings array size, covering indices 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
public FragmentPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots, matching onFieldChange, which reports no change for any slot.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (androidx.viewpager2.widget.ViewPager2) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (android.widget.Button) bindings[8]
        );
    this.rootLayout.setTag(null);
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
        return mDirtyFlags != 0;
    }
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Every variable id is reported as set, and the value is not stored anywhere.
        return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is what makes hasPendingBindings return false after a pass.
        mDirtyFlags = 0;
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
