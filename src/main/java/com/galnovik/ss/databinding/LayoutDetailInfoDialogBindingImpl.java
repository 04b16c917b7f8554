/*
 * Binds a detail-info dialog to a DetailViewModel, pushing the video's name, its plot (or a
 * default text) and a separate info text into three text views. setViewModel and the LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the object lock and refreshes only the views whose inputs changed.
 * The video LiveData is observed in local field slot 0 and the text LiveData in slot 1.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.ui.detail.DetailViewModel;

public class LayoutDetailInfoDialogBindingImpl extends LayoutDetailInfoDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close button is located by resource id, at slot 4 of the bindings array; slots
        // 0 to 3 hold the root layout and the three text views that the constructor casts.
        sViewsWithIds.put(R.id.detail_info_dialog_close, 4);
    }

    public LayoutDetailInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutDetailInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two LiveData slots registered
        // in executeBindings.
        super(bindingComponent, root, 2
            , (LinearLayoutCompat) bindings[4]
            , (LinearLayoutCompat) bindings[0]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[1]
            );
        // Once the bound views are mapped into fields their tags are cleared; invalidateAll then
        // queues the first full binding pass.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and lies inside both the 0xd and 0xe masks, so the
                // next pass refreshes every view.
                mDirtyFlags = 8L;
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
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not handled.
        if (1 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both the 0xd and 0xe masks, so a new view model makes the next
            // pass re-fetch and re-register both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the video LiveData and slot 1 the text LiveData, matching the
        // updateLiveDataRegistration calls; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideo((MutableLiveData<Video>) object, fieldId);
            case 1 :
                return onChangeViewModelText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelVideo(MutableLiveData<Video> ViewModelVideo, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1, which lies only under the 0xd mask,
        // so the title view is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelText(LiveData<String> ViewModelText, int fieldId) {
        // Sets bit 0x2, which lies only under the 0xe mask, so a text change rebinds the title
        // view without touching the name and plot views.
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
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a change arriving while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        boolean hasPlot = false;
        String plotOrDefault = null;
        String plot;
        String videoName;
        String title;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is video, view model and invalidate-all (0x1|0x4|0x8); a video change alone
            // gives 0x1 & 0xd = 0x1 and runs this branch, while a text change gives 0x2 & 0xd = 0
            // and skips it.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Video> video = null;
                if (viewModel != null) {
                    video = viewModel.getVideoLiveData();
                }
                // Re-registering slot 0 on each such pass keeps the observer on the LiveData of
                // the current view model, or on none when that is null.
                updateLiveDataRegistration(0, video);

                Video videoValue = null;
                if (video != null) {
                    videoValue = video.getValue();
                }

                if (videoValue != null) {
                    plot = videoValue.getPlot();
                    videoName = videoValue.getVideoName();
                } else {
                    videoName = null;
                    plot = null;
                }

                // Only null counts as no plot; an empty plot string is shown as empty rather than
                // replaced by the default text.
                hasPlot = plot != null;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= hasPlot ? 0x20L : 0x10L;
                }
            } else {
                videoName = null;
                plot = null;
            }

            // 0xe is text, view model and invalidate-all (0x2|0x4|0x8), so the info text is reread
            // only when one of these changed.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> titleData = null;
                if (viewModel != null) {
                    titleData = viewModel.getOtherInfoText();
                }
                updateLiveDataRegistration(1, titleData);

                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            title = null;
            videoName = null;
            plot = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // fall back to the default text when the video has no plot
            plotOrDefault = hasPlot ? plot : infoText.getResources().getString(R.string.detail_plot_default_text);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.infoText, plotOrDefault);
            TextViewBindingAdapter.setText(this.nameText, videoName);
        }
    }
    // dirty flag bits: 0x1 video, 0x2 title, 0x4 viewModel, 0x8 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
