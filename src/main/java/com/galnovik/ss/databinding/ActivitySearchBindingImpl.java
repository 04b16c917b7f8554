/*
 * Binds the activity_search layout, which has no binding variables or expressions. It locates the
 * views once, hands them to the parent class, and then tracks only whether a rebind is pending.
 * Its constructors go through mapBindings, which fills an eight-slot array: slot 0 holds the root
 * and slots 1 to 7 hold the views whose ids are listed in sViewsWithIds. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under the object's lock.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot number decides which field
        // gets the view, not the order of the constructor arguments: activity_search_box sits in
        // slot 5, so bindings[5] becomes searchBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_header, 1);
        sViewsWithIds.put(R.id.search_title_container, 2);
        sViewsWithIds.put(R.id.search_header_back, 3);
        sViewsWithIds.put(R.id.see_more_title_text, 4);
        sViewsWithIds.put(R.id.activity_search_box, 5);
        sViewsWithIds.put(R.id.search_progress_bar, 6);
        sViewsWithIds.put(R.id.search_fragment_container, 7);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galnovik.ss.widget.view.SearchView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.daimajia.numberprogressbar.NumberProgressBar) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the view's own tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough for hasPendingBindings to report true until
                // executeBindings clears it.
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
            // This layout declares no variables, so nothing is stored and the result is true for
            // any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flags to zero.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
