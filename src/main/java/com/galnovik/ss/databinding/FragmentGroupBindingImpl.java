/*
 * Binds the group screen to GroupViewModel and drives a nested header binding. Two LiveData
 * sources, the banner and the message, are observed under local field ids 0 and 1, and id 2 is
 * handled as the header binding. Changes set bits in mDirtyFlags. executeBindings reads the
 * flagged sources, sets the header's visibility and the message text, then runs the header's own
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the
 * header, so the two bindings stay in step.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.source.engine.entity.BannerSource;
import com.galnovik.ss.ui.main.fragment.group.GroupViewModel;

import strings.StringDecoder;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FragmentGroupBindingImpl extends FragmentGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The header layout included inside slot 0, the root, is placed at slot 2 as a
        // nested binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {StringDecoder.decode("", "")},
            new int[] {2},
            new int[] {R.layout.layout_adapter_recommend_header_skt});
        // These three views are found by view id at slots 3, 4 and 5, so they carry no tags to
        // clear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_err_msg_box, 3);
        sViewsWithIds.put(R.id.group_refresh_layout, 4);
        sViewsWithIds.put(R.id.fragment_group_list, 5);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public FragmentGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The included header is bound while the slots are mapped, so slot 2 already holds its
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 3 covers ids 0 and 1 for the LiveData sources and id 2 for the header.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[5]
            , (LayoutAdapterRecommendHeaderSktBinding) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (MaterialTextView) bindings[1]
            , (SmoothRefreshLayout) bindings[4]
            );
        // Links the header as a child, so a rebind it asks for is routed through this binding.
        setContainedBinding(this.headerBinding);
        // Only messageText and the root were found by tag, so only their tags are cleared.
        this.messageText.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings, so it alone redraws every
                // bound view here.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated as well, so it redraws fully on the next pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, because this binding's pass flushes it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // Casts to GroupViewModel; another type for id 1 throws ClassCastException.
            setViewModel((GroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the header's LiveData observation follows the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable GroupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both read masks, so a new model rereads both the banner and the message.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids: 0 getBannerSourceData, 1 getMessage, 2 the header binding. Each sets one bit, 0x1,
        // 0x2 or 0x4, and only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBanner((MutableLiveData<BannerSource>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeHeaderBinding((LayoutAdapterRecommendHeaderSktBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBanner(MutableLiveData<BannerSource> ViewModelBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMessage(MutableLiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderBinding(LayoutAdapterRecommendHeaderSktBinding HeaderBinding, int fieldId) {
        // 0x4 lies outside the masks checked in executeBindings, so this bit starts a pass but
        // changes no view of this layout; the header is updated by executeBindingsOn.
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
        // Copies and clears the flags under the lock, so changes that arrive during the pass set
        // new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<BannerSource> viewModelBanner = null;
        GroupViewModel viewModel = this.viewModel;
        LiveData<String> viewModelMessage = null;
        int viewModelBannerViewVISIBLEViewGONE = 0;
        BannerSource viewModelBannerGetValue = null;
        boolean viewModelBannerGetValueInt0 = false;
        String viewModelMessageGetValue = null;

        // 0x1b joins the banner bit 0x1, the message bit 0x2, the model bit 0x8 and the invalidate
        // bit 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {


            // The header shows only when the banner value is non-null. A null model, a null
            // LiveData or a null value all give GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.banner
                        viewModelBanner = viewModel.getBannerSourceData();
                    }
                    // A null LiveData drops any earlier observer on field 0.
                    updateLiveDataRegistration(0, viewModelBanner);


                    if (viewModelBanner != null) {
                        // read viewModel.banner.getValue()
                        viewModelBannerGetValue = viewModelBanner.getValue();
                    }


                    // read (viewModel.banner.getValue()) != (null)
                    viewModelBannerGetValueInt0 = (viewModelBannerGetValue) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelBannerGetValueInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read (viewModel.banner.getValue()) != (null) ? View.VISIBLE : View.GONE
                viewModelBannerViewVISIBLEViewGONE = ((viewModelBannerGetValueInt0) ? (View.VISIBLE) : (View.GONE));
            }
            // In the message group a null value reaches setText unchanged.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Sets visibility on the header's root view rather than on a view of this layout.
            this.headerBinding.getRoot().setVisibility(viewModelBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelMessageGetValue);
        }
        // Runs on every pass after this layout's own writes, whichever bits were set.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
