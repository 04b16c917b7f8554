/*
 * Binds the activity_history views to a HistoryViewModel's state LiveData, whose value is a
 * Boolean and String pair. Views with ids are found through the static table at slots 4 to 15.
 * Slots 0 to 3 hold the root, the refresh layout, the empty container and a text view, which are
 * located by their binding tags. Setting the model, a change to the observed LiveData, or
 * invalidateAll each set a bit in mDirtyFlags and lead to a rebind. executeBindings then takes and
 * zeroes the flags under the lock, re-reads the state, and writes visibilities and text. The bits
 * are 0x1 for a state change, 0x2 for a new model and 0x4 for a full invalidation.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Numbering starts at 4 because slots 0 to 3 belong to views found by tag. Each slot must
        // match a cast in the second constructor; for example, the list is slot 11.
        sViewsWithIds.put(R.id.history_app_bar_container, 4);
        sViewsWithIds.put(R.id.history_tool_bar, 5);
        sViewsWithIds.put(R.id.history_btn_back, 6);
        sViewsWithIds.put(R.id.history_btn_back_icon, 7);
        sViewsWithIds.put(R.id.history_tool_bar_title, 8);
        sViewsWithIds.put(R.id.history_btn_multi_select, 9);
        sViewsWithIds.put(R.id.history_btn_multi_select_text, 10);
        sViewsWithIds.put(R.id.history_list, 11);
        sViewsWithIds.put(R.id.history_multi_select_controller_container_shadow, 12);
        sViewsWithIds.put(R.id.history_multi_select_controller_container, 13);
        sViewsWithIds.put(R.id.history_multi_select_btn_clear_all, 14);
        sViewsWithIds.put(R.id.history_multi_select_btn_clear_selected, 15);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: four tagged views plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields. Slot 0 of that table is the state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // The tags of these views served only to locate them, so they are cleared here.
        this.emptyContainer.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so findByView on that root returns it.
        setRootTag(root);
        // Schedules the first pass with bit 0x4. That bit falls inside the 0x7 mask, so every
        // bound view is refreshed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; the 0x7 mask makes the next
                // pass re-evaluate everything anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, so the caller learns this binding has no such variable.
        if (1 == variableId) {
            setViewModel((com.galnovik.ss.ui.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galnovik.ss.ui.history.HistoryViewModel ViewModel) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's LiveData and re-register the
            // observation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // one frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; it is registered in executeBindings through
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.String>> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive as fieldId 0. Returning true makes the base class request a
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared inside the lock. A change that arrives during the pass sets
        // bits again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusSecond = null;
        java.lang.Boolean viewModelStatusFirst = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirst = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirstVisibilityGone = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirstVisibilityVisible = 0;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, java.lang.String>> viewModelStatus = null;
        kotlin.Pair<java.lang.Boolean, java.lang.String> viewModelStatusGetValue = null;
        com.galnovik.ss.ui.history.HistoryViewModel viewModel = mViewModel;

        // Any of the three bits means the state must be re-read. Every value computed below
        // defaults to null, false or 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStateLiveData();
                }
                // Runs even when the model or its LiveData is null. Passing null drops the
                // previous observation, so an old model's state no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }

                // A null pair leaves both parts null, which safeUnbox below turns into false.
                if (viewModelStatusGetValue != null) {
                    // read viewModel.status.getValue().getSecond()
                    viewModelStatusSecond = viewModelStatusGetValue.getSecond();
                    // read viewModel.status.getValue().getFirst()
                    viewModelStatusFirst = viewModelStatusGetValue.getFirst();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.getValue().getFirst())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirst = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusFirst);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirst) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.getValue().getFirst()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirstVisibilityGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirst) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.getValue().getFirst()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirstVisibilityVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a pair of (true, text) makes the empty container VISIBLE, the refresh layout
        // GONE and the text view show that text. With no model or a null value, the first part is
        // false, so the empty container is GONE, the refresh layout is VISIBLE and the text is set
        // to null.
        if ((dirtyFlags & 0x7L) != 0) {

            // The two visibilities are always opposite, so exactly one of these containers shows.
            this.emptyContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirstVisibilityVisible);
            this.refreshLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusFirstVisibilityGone);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStatusSecond);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
