/*
 * Shows or hides the search history views from a SearchMainViewModel's historyVisible LiveData.
 * setViewModel and onChangeData set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, re-observes the LiveData in slot 0, and applies one
 * visibility value to the history container, the hot search container and the tag flow layout. The
 * constructor ends with invalidateAll so the views get an initial visibility.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.R;
import com.galnovik.ss.ui.search.fragment.searchmain.SearchMainViewModel;
import com.galnovik.ss.widget.view.BounceNestedScrollView;

public class FragmentSearchMainBindingImpl extends FragmentSearchMainBinding {

@Nullable
public static final IncludedLayouts sIncludes = null;
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
// Only the trending views use ids; indices 0 to 3 are found by layout tags, which the constructor
// clears.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.search_trending_title_container, 4);
sViewsWithIds.put(R.id.search_main_fragment_trending_list, 5);
}
@NonNull
public final BounceNestedScrollView rootScrollView;

public FragmentSearchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the bindings array size, covering indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
public FragmentSearchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable slot, used for the historyVisible LiveData.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (com.galnovik.ss.widget.view.tag.TagFlowLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        );
    this.rootScrollView = (com.galnovik.ss.widget.view.BounceNestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.historyContainer.setTag(null);
    this.hotSearchContainer.setTag(null);
    this.tagFlowLayout.setTag(null);
    setRootTag(root);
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
        return mDirtyFlags != 0;
    }
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 sets the view model; any other id returns false and changes nothing.
    if (1 == variableId) {
        setViewModel((SearchMainViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setViewModel(@Nullable SearchMainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // The view model bit makes the next pass fetch historyVisible from the new view model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
}
public final boolean onChangeData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Data, int fieldId) {
    // Only fieldId 0 sets the historyVisible flag and returns true, so the base class schedules a
    // rebind.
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
    // Taking and clearing the flags together lets changes made during this pass set bits for the
    // next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.galnovik.ss.ui.search.fragment.searchmain.SearchMainViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelData = null;
    int viewModelDataVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelDataGetValue = null;
    boolean safeUnboxViewModelDataGetValue = false;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.historyVisible
                    viewModelData = viewModel.getHistoryVisible();
                }
                // Points slot 0 at the current LiveData so that later value changes reach
                // onFieldChange; null leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.historyVisible.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing view model, a missing
                // LiveData or a missing value each give GONE.
                safeUnboxViewModelDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(safeUnboxViewModelDataGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // visible when the value is true, gone otherwise
                viewModelDataVISIBLEViewGONE = ((safeUnboxViewModelDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // All three views share one value: with historyVisible true each becomes VISIBLE,
        // otherwise GONE.
        this.historyContainer.setVisibility(viewModelDataVISIBLEViewGONE);
        this.hotSearchContainer.setVisibility(viewModelDataVISIBLEViewGONE);
        this.tagFlowLayout.setVisibility(viewModelDataVISIBLEViewGONE);
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): viewModel.historyVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): value false
        flag 4 (0x10L): value true
    flag mapping end*/
}
