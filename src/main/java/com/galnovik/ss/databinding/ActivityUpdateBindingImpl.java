/*
 * Keeps the four update-screen views in step with an UpdateViewModel through a bit mask of pending
 * work. setViewModel and the two LiveData change handlers only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes the mask out under the lock, re-reads only the LiveData
 * whose bits are set, re-registers observers on them and pushes the values into the views. Bit 0x1
 * marks the config LiveData, 0x2 the status text LiveData, 0x4 a new view model and 0x8 a full
 * invalidation.
 */
package com.galnovik.ss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUpdateBindingImpl extends ActivityUpdateBinding {

    /**
     * Both stay null for this layout: there are no included layouts and no views mapped by id
     * alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings fills a 5-slot array. As cast below, slot 0 is the root LinearLayout and slots 1
     * to 4 are versionView, messageView, titleView and forceIcon.
     */
    public ActivityUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots watched: slot 0 for the config and slot 1 for the
        // status text, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Binding markers on the mapped views are cleared once they have been found; setRootTag
        // then records this binding on the root view.
        this.rootLayout.setTag(null);
        this.forceIcon.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.versionView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x8 and schedules the first pass, which reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped; 0x8 alone passes
                // every mask tested in executeBindings (0xf, 0xd and 0xe).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 right after construction, means the views are behind the
            // model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the viewModel variable, is accepted; any other id is ignored and
        // reported as false.
        if (1 == variableId) {
            setViewModel((com.galnovik.ss.ui.update.UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galnovik.ss.ui.update.UpdateViewModel ViewModel) {
        // Bit 0x4 lies in both 0xd and 0xe, so the next pass re-fetches both LiveData from the new
        // model; notifyPropertyChanged(1) informs listeners of the viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfig((androidx.lifecycle.MutableLiveData<com.galnovik.ss.entity.CloudVerConfig>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelConfig(androidx.lifecycle.MutableLiveData<com.galnovik.ss.entity.CloudVerConfig> ViewModelConfig, int fieldId) {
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
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives during the rest
        // of this method lands in a fresh mask and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelConfigIsForceViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.galnovik.ss.entity.CloudVerConfig> viewModelConfig = null;
        com.galnovik.ss.entity.CloudVerConfig viewModelConfigGetValue = null;
        java.lang.String viewModelConfigFullUpdateMessage = null;
        boolean viewModelConfigIsForce = false;
        java.lang.String viewModelTitleJavaLangObjectNull = null;
        java.lang.String viewModelConfigVersionName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.galnovik.ss.ui.update.UpdateViewModel viewModel = mViewModel;

        // 0xf covers all four input bits; with none of them set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is config (0x1), new model (0x4) and invalidate (0x8). For example, if only
                // the status text changed the mask is 0x2, this branch is skipped, and the
                // message, version and icon keep their values.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.config
                            viewModelConfig = viewModel.getConfigLiveData();
                        }
                    // Registering even a null LiveData drops the observer on an earlier model's
                    // config, so a replaced model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelConfig);

                        if (viewModelConfig != null) {
                            // read viewModel.config.getValue()
                            viewModelConfigGetValue = viewModelConfig.getValue();
                        }

                        // With no model, no config or a null value, the message and version become
                        // null and isForce stays false, so forceIcon ends up VISIBLE.
                        if (viewModelConfigGetValue != null) {
                            // read viewModel.config.getValue().fullUpdateMessage
                            viewModelConfigFullUpdateMessage = viewModelConfigGetValue.getFullUpdateMessage();
                            // read viewModel.config.getValue().isForce
                            viewModelConfigIsForce = viewModelConfigGetValue.isForce();
                            // read viewModel.config.getValue().versionName
                            viewModelConfigVersionName = viewModelConfigGetValue.getVersionName();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelConfigIsForce) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read viewModel.config.getValue().isForce ? View.GONE : View.VISIBLE
                        viewModelConfigIsForceViewGONEViewVISIBLE = ((viewModelConfigIsForce) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xe is status (0x2), new model and invalidate. titleView is fed from
                // getStatusLiveData, and the text becomes null when the model or the LiveData is
                // absent.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getStatusLiveData();
                        }
                    updateLiveDataRegistration(1, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleJavaLangObjectNull = viewModelTitle.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Views are written only for branches whose bits were set, and only after all reads,
            // so a config change never touches titleView.
            this.forceIcon.setVisibility(viewModelConfigIsForceViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelConfigFullUpdateMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, viewModelConfigVersionName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleJavaLangObjectNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
