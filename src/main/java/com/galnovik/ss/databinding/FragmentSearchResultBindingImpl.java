/*
 * Holds the search-result screen's views and keeps three of them in step with a
 * SearchResultViewModel's LiveData: the title text, the refresh layout's visibility and the root
 * container's visibility. Setting the view model, or a change in any watched LiveData, sets bits
 * in mDirtyFlags under the object's lock and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the values whose bits are set and pushes them into the views.
 * Bits 0x1, 0x2 and 0x4 stand for the three LiveData, 0x8 for the view model and 0x10 for a full
 * refresh, so either of the last two reaches all three views.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the list is looked up by id, and it goes into slot 4; slots 0 to 3 hold the root, the
     * container, the title and the refresh layout that the constructor casts by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_search_result_list, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots that the next constructor unpacks by index, so the
        // count must cover the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed on is the number of LiveData listener slots, which matches the ids 0 to 2
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.resultTitle.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first executeBindings writes every bound view,
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches all three masks in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value of the field, means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id is left alone and reported
        // as not set.
        if (1 == variableId) {
            setViewModel((com.galnovik.ss.ui.search.fragment.searchresult.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galnovik.ss.ui.search.fragment.searchresult.SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in every mask in executeBindings, so all three LiveData are fetched
            // again from the new model and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings: 0 for
        // getResultVisible, 1 for getTitle and 2 for getContainerVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets the bit and returns true so that a rebind follows; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives while the views
        // are updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelEmptyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        com.galnovik.ss.ui.search.fragment.searchresult.SearchResultViewModel viewModel = mViewModel;

        // Example: if only the title changed, dirtyFlags is 0x2; 0x1f matches, 0x19 and 0x1c do
        // not, 0x1a does, so only the title is re-read and only setText runs below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // A null view model, LiveData or value leaves the Boolean null, which safeUnbox turns
            // into false and so into View.GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resultVisible
                        viewModelLoading = viewModel.getResultVisible();
                    }
                    // Ties listener slot 0 to whichever LiveData is current (null when there is no
                    // view model), so its later changes come back through onFieldChange.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.resultVisible.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                if((dirtyFlags & 0x19L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue)) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.resultVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
                }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.containerVisible
                        viewModelEmpty = viewModel.getContainerVisible();
                    }
                    updateLiveDataRegistration(2, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.containerVisible.getValue()
                        viewModelEmptyGetValue = viewModelEmpty.getValue();
                    }

                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyGetValue)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.containerVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelEmptyViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The views are written with the same masks used for reading, so a view is touched only
        // when its own value, the view model or a full refresh is dirty.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.rootContainer.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null title, from a missing view model or an empty LiveData, is passed on
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.refreshLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
