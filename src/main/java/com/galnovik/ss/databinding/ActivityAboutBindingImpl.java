/*
 * Concrete binding for the about layout with a single piece of live state: the version text view
 * shows the string held by the view model's getText LiveData. Changes reach the view through bits
 * in mDirtyFlags. setViewModel, a LiveData change and invalidateAll each set a bit and request a
 * rebind. executeBindings later reads and clears the bits, re-registers the LiveData observer and
 * writes the text. Every read and write of the bits happens under the object's lock, so a change
 * reported during a pass is kept.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.about.AboutViewModel;

@SuppressWarnings("FieldCanBeLocal")
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slots 0 and 1, the root
     * and the version text, are not listed because they are found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a change of the observed LiveData, bit 2 a new view model and bit 4 a full
     * invalidation; the constructor replaces the initial -1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_app_bar_container, 2);
        sViewsWithIds.put(R.id.about_tool_bar, 3);
        sViewsWithIds.put(R.id.about_btn_back, 4);
        sViewsWithIds.put(R.id.about_btn_back_icon, 5);
        sViewsWithIds.put(R.id.about_tool_bar_title, 6);
        sViewsWithIds.put(R.id.about_app_icon, 7);
        sViewsWithIds.put(R.id.about_app_name, 8);
        sViewsWithIds.put(R.id.about_contact_qq, 9);
        sViewsWithIds.put(R.id.about_contact_email, 10);
        sViewsWithIds.put(R.id.about_declare, 11);
    }

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots, indices 0 to 11, which covers the highest index, 11, registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // A local field count of 1 reserves one observer slot, id 0, which executeBindings uses
        // for the text LiveData.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[1]
                , (LinearLayoutCompat) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[11]
                , (Toolbar) bindings[3]
                , (MaterialTextView) bindings[6]
        );
        // Clears the binding tag that mapBindings used to find this view, freeing the view's tag;
        // setRootTag then takes over the root's tag.
        this.versionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Schedules the first full pass, so the text is written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 alone passes mask 7 in executeBindings, so plain assignment still forces
            // a complete pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false to report that the variable
        // does not belong to this layout.
        if (1 == variableId) {
            setViewModel((AboutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Property listeners for id 1 are notified first; the rebind itself is only scheduled by
        // requestRebind, not run here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        // Slot 0 is the one registered by updateLiveDataRegistration(0, ...) in executeBindings;
        // no other slot exists for this layout.
        switch (i) {
            case 0:
                return onChangeViewModelData((MutableLiveData<String>) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelData(MutableLiveData<String> viewModelData, int fieldId) {
        // Returning true only for field id 0 tells the base class to schedule a rebind; other ids
        // leave the flags untouched.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        String valViewModelDataGetValue = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving during the
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutViewModel viewModel = this.viewModel;

        // Mask 7 covers bits 1, 2 and 4, so any of the three triggers a read. For example,
        // setViewModel leaves 2, and 2 & 7 is 2, which is non-zero.
        if ((dirtyFlags & 7) != 0) {
            LiveData<String> viewModelData = null;
            if (viewModel != null) {
                viewModelData = viewModel.getText();
            }
            // Re-registering with the current LiveData moves the observer off any previous one;
            // with a null view model, null is passed and the text ends up null.
            updateLiveDataRegistration(0, viewModelData);
            if (viewModelData != null) {
                valViewModelDataGetValue = viewModelData.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Writes the value even when it is null, which clears the version text.
            TextViewBindingAdapter.setText(this.versionText, valViewModelDataGetValue);
        }
    }
}
