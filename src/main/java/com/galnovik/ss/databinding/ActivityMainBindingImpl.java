/*
 * Concrete activity_main binding that finds its six views by id and has no values to bind.
 * mapBindings fills a seven-slot array, with the root at slot 0 and the table's ids at slots 1 to
 * 6. The second constructor casts each slot into the parent's fields. The dirty flag only moves
 * between 0x1, set by invalidateAll, and 0, set by executeBindings.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots must agree with the casts below. For example, the home tab is slot 3 and is passed
        // as tabHome, while the category tab at slot 4 comes before it in the parameter list.
        sViewsWithIds.put(R.id.main_view_pager, 1);
        sViewsWithIds.put(R.id.main_bottom_navigation_bar, 2);
        sViewsWithIds.put(R.id.main_bottom_navigation_tab_home, 3);
        sViewsWithIds.put(R.id.main_bottom_navigation_tab_category, 4);
        sViewsWithIds.put(R.id.main_bottom_navigation_tab_source_manage, 5);
        sViewsWithIds.put(R.id.main_bottom_navigation_tab_mine, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gauravk.bubblenavigation.BubbleNavigationLinearView) bindings[2]
            , (com.gauravk.bubblenavigation.BubbleToggleView) bindings[4]
            , (com.gauravk.bubblenavigation.BubbleToggleView) bindings[3]
            , (com.gauravk.bubblenavigation.BubbleToggleView) bindings[6]
            , (com.gauravk.bubblenavigation.BubbleToggleView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on it so findByView
        // works.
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
        boolean variableSet = true;
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no views are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
