/*
 * Keeps the mine screen's title text in step with a MineViewModel's text LiveData. setViewModel,
 * invalidateAll and onChangeData only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, re-registers the
 * LiveData observer and writes the title. The constructor runs invalidateAll so that the first
 * binding pass happens.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.R;

import strings.StringDecoder;

public class FragmentMineBindingImpl extends FragmentMineBinding {

@Nullable
public static final IncludedLayouts sIncludes = null;
@Nullable
public static final SparseIntArray sViewsWithIds;
static {
// Views with an id get these indices in the bindings array. Indices 0 and 1, the root and the
// title, are not listed; they are found by their layout tags, which the constructor then clears.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.mine_app_bar_container, 2);
sViewsWithIds.put(R.id.mine_tool_bar, 3);
sViewsWithIds.put(R.id.mine_tool_bar_title, 4);
sViewsWithIds.put(R.id.mine_refresh_layout, 5);
sViewsWithIds.put(R.id.mine_settings_list, 6);
}
@NonNull
public final RelativeLayout rootLayout;

public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the bindings array size, one slot for each index 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable slot: slot 0 holds the text LiveData used by updateLiveDataRegistration and
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with just the invalidate-all bit and schedules the first
    // pass.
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
    // Only id 1 sets the view model; any other id changes nothing and returns false.
    boolean variableSet = true;
    if (1 == variableId) {
        setViewModel((com.galnovik.ss.ui.main.fragment.mine.MineViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setViewModel(@Nullable com.galnovik.ss.ui.main.fragment.mine.MineViewModel ViewModel) {
    this.viewModel = ViewModel;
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
            return onChangeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
}
public final boolean onChangeData(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
    // Only fieldId 0 marks the text flag; returning true lets the base class schedule a rebind.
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
    // Reading and clearing in one locked step means a change that arrives during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.galnovik.ss.ui.main.fragment.mine.MineViewModel viewModel = this.viewModel;
    java.lang.String stringValueOfMViewModelDataGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelData = null;
    java.lang.String viewModelDataValue = null;

    // 0x7 covers all three flags, so any one of them leads to the same full re-read and title
    // write.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelData = viewModel.getText();
                }
                // Moves the slot 0 observer to the current view model's LiveData; with null, slot
                // 0 observes nothing.
                updateLiveDataRegistration(0, viewModelData);


                // With no view model or a null value, viewModelDataValue stays null, and the
                // concatenation below appends the text null after the prefix.
                if (viewModelData != null) {
                    // read viewModel.text.getValue()
                    viewModelDataValue = viewModelData.getValue();
                }


                // decoded prefix followed by the text value
                stringValueOfMViewModelDataGetValue = StringDecoder.decode("", "") + (viewModelDataValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfMViewModelDataGetValue);
    }
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
