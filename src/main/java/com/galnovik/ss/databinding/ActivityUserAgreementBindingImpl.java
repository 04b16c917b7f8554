/*
 * Keeps contentText showing the current value of a UserAgreementViewModel's content LiveData.
 * setViewModel and the LiveData handler set bits in mDirtyFlags and request a rebind: 0x1 means
 * the content changed, 0x2 a new model and 0x4 a full invalidation. executeBindings takes and
 * clears the mask, fetches the LiveData again, re-registers on it and writes its value. Every bit
 * leads to the same single update, so the mask only decides whether anything runs at all.
 */
package com.galnovik.ss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.R;

public class ActivityUserAgreementBindingImpl extends ActivityUserAgreementBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five views are looked up by id; the numbers are their slots in the array mapBindings fills,
     * after root in slot 0 and contentText in slot 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_agreement_app_bar_container, 2);
        sViewsWithIds.put(R.id.user_agreement_tool_bar, 3);
        sViewsWithIds.put(R.id.user_agreement_btn_back, 4);
        sViewsWithIds.put(R.id.user_agreement_btn_back_icon, 5);
        sViewsWithIds.put(R.id.user_agreement_tool_bar_title, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivityUserAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, 0 through 6: root, contentText and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityUserAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single LiveData slot, slot 0, which tracks the content text.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Only rootLayout and contentText have their markers cleared; the id-mapped views are left
        // as found.
        this.contentText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting mask with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 1, the viewModel variable, is accepted; any other id returns false and
        // leaves the state unchanged.
        if (1 == variableId) {
            setViewModel((com.galnovik.ss.ui.useragreement.UserAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galnovik.ss.ui.useragreement.UserAgreementViewModel ViewModel) {
        // Bit 0x2 lies within 0x7, so the next pass moves the observer over to the new model's
        // content.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        // Only fieldId 0, the LiveData reporting a new value, sets the bit; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContent = null;
        com.galnovik.ss.ui.useragreement.UserAgreementViewModel viewModel = mViewModel;

        // 0x7 is content, new model and invalidate. For example, after setViewModel(null) the mask
        // is 0x2: viewModelContent stays null, the registration in slot 0 is dropped, and
        // contentText is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
            updateLiveDataRegistration(0, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.getValue()
                    viewModelContentGetValue = viewModelContent.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs under the same mask as the reads above, so a pass only writes a value it
            // has just fetched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
