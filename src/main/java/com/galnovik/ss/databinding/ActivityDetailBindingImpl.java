/*
 * Concrete binding for the detail layout that drives two visibility states from the view model and
 * hands the model to included layouts. mDirtyFlags keeps one bit per source: 1 and 8 for two
 * observations of the loading LiveData, 2, 4 and 16 for the child bindings, 32 for a new view
 * model and 64 for full invalidation. executeBindings clears those bits, re-registers the
 * observers, sets the visibility of the header and of the include container, passes the model on,
 * and then runs each child's bindings.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnovik.ss.R;
import com.galnovik.ss.ui.detail.DetailViewModel;
import com.galnovik.ss.widget.view.player.SeriesVideoPlayerKt;

import strings.StringDecoder;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class ActivityDetailBindingImpl extends ActivityDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView2;

    static {
        // Eight slots in total. The three includes sit inside slot 2, the RelativeLayout kept as
        // mboundView2, and fill slots 3, 4 and 5 with the base container, info dialog and grid
        // bottom sheet layouts, in that order.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(2,
                new String[]{StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")},
                new int[]{3, 4, 5},
                new int[]{
                        com.galnovik.ss.R.layout.layout_detail_base_container,
                        com.galnovik.ss.R.layout.layout_detail_info_dialog,
                        com.galnovik.ss.R.layout.layout_detail_grid_bottom_sheet});

        // Views found by id: the video player goes to slot 6 and the bottom container to slot 7;
        // slots 0, 1 and 2 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galnovik.ss.R.id.detail_video_player, 6);
        sViewsWithIds.put(com.galnovik.ss.R.id.detail_bottom_container, 7);
    }

    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 8 covers indices 0 to 7 used above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Five observer slots, ids 0 to 4, match the cases in onFieldChange. The children are
        // taken from slots 3, 5 and 4 because the super constructor expects base container, grid
        // sheet, then info dialog, while the include order is base, info, grid.
        super(bindingComponent, root, 5
                , (RelativeLayout) bindings[7]
                , (LinearLayoutCompat) bindings[1]
                , (SeriesVideoPlayerKt) bindings[6]
                , (LayoutDetailBaseContainerBinding) bindings[3]
                , (LayoutDetailGridBottomSheetBinding) bindings[5]
                , (LayoutDetailInfoDialogBinding) bindings[4]
        );
        this.headerLayout.setTag(null);
        // Marks each child as contained by this binding, so a rebind requested by a child is
        // routed through this one.
        setContainedBinding(this.baseContainerBinding);
        setContainedBinding(this.gridBottomSheetBinding);
        setContainedBinding(this.infoDialogBinding);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 64 alone passes every mask in executeBindings (105, 97, 104 and 96),
            // forcing both visibilities and the view model hand-off; the children are invalidated
            // too, so their own bindings rerun.
            mDirtyFlags = 64;
        }
        this.baseContainerBinding.invalidateAll();
        this.infoDialogBinding.invalidateAll();
        this.gridBottomSheetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding first, then each child in turn, stopping at the first one with
            // work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseContainerBinding.hasPendingBindings()) {
            return true;
        }
        if (infoDialogBinding.hasPendingBindings()) {
            return true;
        }
        return gridBottomSheetBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData bound inside the included layouts follows
        // this lifecycle as well.
        super.setLifecycleOwner(lifecycleOwner);
        baseContainerBinding.setLifecycleOwner(lifecycleOwner);
        infoDialogBinding.setLifecycleOwner(lifecycleOwner);
        gridBottomSheetBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setViewModel; other ids return false.
        if (1 == variableId) {
            setViewModel((DetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is part of masks 97, 104 and 96, so a new view model refreshes both
            // visibilities and reaches two of the child bindings.
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        // Case numbers are observer slot ids: 0 and 3 are the two LiveData registrations made in
        // executeBindings, and 1, 2 and 4 are the child bindings.
        switch (i) {
            case 0:
                return onChangeFirstFlagData((MutableLiveData<Boolean>) localFieldObject, fieldId);
            case 1:
                return onChangeBaseContainerBinding((LayoutDetailBaseContainerBinding)
                        localFieldObject, fieldId);
            case 2:
                return onChangeGridBottomSheetBinding((LayoutDetailGridBottomSheetBinding)
                        localFieldObject, fieldId);
            case 3:
                return onChangeSecondFlagData((MutableLiveData<Boolean>) localFieldObject, fieldId);
            case 4:
                return onChangeInfoDialogBinding((LayoutDetailInfoDialogBinding)
                        localFieldObject, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeFirstFlagData(MutableLiveData<Boolean> firstFlagData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1 and, by returning true, requests a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeBaseContainerBinding(LayoutDetailBaseContainerBinding baseContainerBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                // No mask in executeBindings checks bit 2, so it only causes a pass in which the
                // children's own bindings run.
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeSecondFlagData(MutableLiveData<Boolean> secondFlagData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 8 is part of masks 105 and 104, so it refreshes the header visibility.
                    mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeInfoDialogBinding(LayoutDetailInfoDialogBinding infoDialogBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Like bit 2, bit 16 matches no mask and only schedules a pass that runs the
                    // children's bindings.
                    mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeGridBottomSheetBinding(LayoutDetailGridBottomSheetBinding gridBottomSheetBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 4 likewise matches no mask and only schedules a pass that runs the
                    // children's bindings.
                    mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // A default of false means a missing view model or LiveData value ends as GONE.
        Boolean valFirstFlagDataGetValue = false;
        int viewModelFirstFlagDataValueViewVISIBLEViewGONE = 0;
        int viewModelSecondFlagDataValueViewVISIBLEViewGONE = 0;
        long dirtyFlags = 0;
        Boolean valSecondFlagDataGetValue = false;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        boolean viewModelFirstFlagDataValueViewGONE = false;
        boolean viewModelSecondFlagDataValueViewGONE = false;

        // Mask 105 is 64, 32, 8 and 1, so a LiveData change, a new view model or a full
        // invalidation enters this block, while bits 2, 4 and 16 skip it.
        if ((dirtyFlags & 105) != 0) {


            if ((dirtyFlags & 97) != 0) {

                LiveData<Boolean> firstFlagData = null;
                if (viewModel != null) {
                    // The LiveData comes from getLoadingLive and is observed through slot 0; the
                    // same getter feeds slot 3 below.
                    firstFlagData = viewModel.getLoadingLive();
                }
                // Passing null when there is no view model drops the previous observer on this
                // slot.
                updateLiveDataRegistration(0, firstFlagData);
                if (firstFlagData != null) {
                    valFirstFlagDataGetValue = firstFlagData.getValue();
                }
                // safeUnbox turns a null Boolean into false.
                viewModelFirstFlagDataValueViewGONE = safeUnbox(valFirstFlagDataGetValue);
                if ((dirtyFlags & 97) != 0) {
                    if (viewModelFirstFlagDataValueViewGONE) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // True gives VISIBLE and false gives GONE; for example, a loading value of true
                // shows the container that holds the includes.
                viewModelFirstFlagDataValueViewVISIBLEViewGONE = viewModelFirstFlagDataValueViewGONE ? View.VISIBLE : View.GONE;
            }
            // Mask 104 is 64, 32 and 8, so a change seen only through slot 0 (bit 1) does not
            // recompute the header value.
            if ((dirtyFlags & 104) != 0) {

                LiveData<Boolean> secondFlagData = null;
                if (viewModel != null) {
                    secondFlagData = viewModel.getLoadingLive();
                }
                // Registers the LiveData from the same getter under slot 3, so its changes set bit
                // 8 and drive the header.
                updateLiveDataRegistration(3, secondFlagData);
                if (secondFlagData != null) {
                    valSecondFlagDataGetValue = secondFlagData.getValue();
                }
                viewModelSecondFlagDataValueViewGONE = safeUnbox(valSecondFlagDataGetValue);
                if ((dirtyFlags & 104) != 0) {
                    if (viewModelSecondFlagDataValueViewGONE) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                viewModelSecondFlagDataValueViewVISIBLEViewGONE = viewModelSecondFlagDataValueViewGONE ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 104) != 0) {
            // Applied under the same mask 104 that computed it, so the value written is always the
            // one just derived.
            this.headerLayout.setVisibility(viewModelSecondFlagDataValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 96) != 0) {
            // Mask 96 is a new view model or a full invalidation; only the base container and info
            // dialog receive the model, and this method does not give it to the grid bottom sheet.
            this.baseContainerBinding.setViewModel(viewModel);
            this.infoDialogBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 97) != 0) {
            // The visibility of mboundView2, the container of the three includes, follows slot 0's
            // value under mask 97.
            this.mboundView2.setVisibility(viewModelFirstFlagDataValueViewVISIBLEViewGONE);
        }
        // Runs each child's pending bindings now, after the view model hand-off above, so they
        // render with it in this same pass.
        executeBindingsOn(baseContainerBinding);
        executeBindingsOn(infoDialogBinding);
        executeBindingsOn(gridBottomSheetBinding);
    }
}
