/*
 * Binds the video source screen by looking its views up into eight slots, then keeps the title
 * text showing the resource title plus the number of sources in a SourceViewModel's LiveData list.
 * setViewModel, or a change to that LiveData, sets a bit in mDirtyFlags under lock and requests a
 * rebind. executeBindings takes and clears the bits, re-reads the list and rewrites the title. Bit
 * 0x1 is the list, 0x2 the view model and 0x4 a full refresh, and any of them leads to the same
 * single title update.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;

import strings.StringDecoder;

public class FragmentVideoSourceBindingImpl extends FragmentVideoSourceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 come from these ids; slot 0 is the root and slot 1 the title text, neither
        // of which is listed here.
        sViewsWithIds.put(R.id.source_manage_app_bar_container, 2);
        sViewsWithIds.put(R.id.source_manage_tool_bar, 3);
        sViewsWithIds.put(R.id.source_manage_btn_menu, 4);
        sViewsWithIds.put(R.id.source_manage_btn_menu_icon, 5);
        sViewsWithIds.put(R.id.source_manage_refresh_layout, 6);
        sViewsWithIds.put(R.id.source_manage_list, 7);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentVideoSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentVideoSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one LiveData listener slot is needed, and it is used for the source list.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the title is set once even if no view model arrives,
        // and in that case it shows a count of 0.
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
        if (1 == variableId) {
            // Id 1 is the only variable accepted; any other id returns false.
            setViewModel((com.galnovik.ss.ui.main.fragment.source.SourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galnovik.ss.ui.main.fragment.source.SourceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings fetch getSources from the new model and move listener
            // slot 0 onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, so every other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoSources((androidx.lifecycle.MutableLiveData<java.util.List<com.galnovik.ss.source.engine.entity.VideoSource>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelVideoSources(androidx.lifecycle.MutableLiveData<java.util.List<com.galnovik.ss.source.engine.entity.VideoSource>> ViewModelVideoSources, int fieldId) {
        // Only fieldId 0 counts as a change to the list and sets bit 0x1.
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
            // Taking and clearing the flags under the lock keeps any change that lands during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.galnovik.ss.source.engine.entity.VideoSource>> viewModelVideoSources = null;
        int viewModelVideoSourcesSizeInt0 = 0;
        java.util.List<com.galnovik.ss.source.engine.entity.VideoSource> viewModelVideoSourcesGetValue = null;
        java.lang.String java9LangStringBuilderViewModelVideoSourcesSizeInt0classother1 = null;
        com.galnovik.ss.ui.main.fragment.source.SourceViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so any dirty bit rebuilds the whole title.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.videoSources
                viewModelVideoSources = viewModel.getSources();
            }
            // Moves listener slot 0 to the current LiveData, or to null when there is no view
            // model.
            updateLiveDataRegistration(0, viewModelVideoSources);


            if (viewModelVideoSources != null) {
                // read viewModel.videoSources.getValue()
                viewModelVideoSourcesGetValue = viewModelVideoSources.getValue();
            }


            // A missing view model, LiveData or list leaves the count at 0, while a list of 3
            // sources puts 3 into the title.
            if (viewModelVideoSourcesGetValue != null) {
                // read viewModel.videoSources.getValue().size()
                viewModelVideoSourcesSizeInt0 = viewModelVideoSourcesGetValue.size();
            }


            // title text followed by the source count
            java9LangStringBuilderViewModelVideoSourcesSizeInt0classother1 = new StringBuilder(this.titleText.getResources().getString(R.string.activity_source_manage_title)
                    + StringDecoder.decode("", "") + viewModelVideoSourcesSizeInt0).append(StringDecoder.decode("", "")).toString();
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, java9LangStringBuilderViewModelVideoSourcesSizeInt0classother1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
