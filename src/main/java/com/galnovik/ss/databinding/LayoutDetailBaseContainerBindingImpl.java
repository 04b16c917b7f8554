/*
 * Drives the detail container views from a DetailViewModel. ViewDataBinding.mapBindings first
 * collects the layout's views into a 34-slot array. The constructor hands that array to the base
 * class and schedules a first full pass. Four LiveData of the model are observed: meta text,
 * loading, title and video. Each change notification reaches onFieldChange and sets one bit of
 * mDirtyFlags. setViewModel sets bit 16 and invalidateAll sets bit 32. requestRebind then leads to
 * executeBindings, which snapshots and clears the flags under the lock. It re-fetches only the
 * LiveData whose bit, or the model or invalidate bit, is set, re-registers observers for them and
 * writes their values into text views and visibility.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.ui.detail.DetailViewModel;
import com.galnovik.ss.widget.view.SpringBackRecyclerView;
import com.galnovik.ss.widget.view.tag.TagFlowLayout;

public class LayoutDetailBaseContainerBindingImpl extends LayoutDetailBaseContainerBinding {

    /**
     * Always null; passed to mapBindings to say that no included layouts need their own bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 7 to 33 of the bindings array; slots 0 to 6 hold the views found by
     * binding tags, which are the ones that receive data.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // Bits 0-3: observed LiveData fields, bit 4: view model, bit 5: invalidate all
    public long mDirtyFlags = -1L;

    public LayoutDetailBaseContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 34 slots, one per view field of the base class, before
        // the other constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public LayoutDetailBaseContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow the base constructor's parameter order, for example slot 20
        // is collectButton and slot 0 rootLayout; the 4 reserves one observer slot per LiveData.
        super(bindingComponent, root, 4, (LinearLayoutCompat)bindings[0], (LinearLayoutCompat)bindings[20], (AppCompatImageView)bindings[22], (LinearLayoutCompat)bindings[21], (MaterialTextView)bindings[23], (LinearLayoutCompat)bindings[14], (LinearLayoutCompat)bindings[15], (MaterialTextView)bindings[16], (LinearLayoutCompat)bindings[24], (LinearLayoutCompat)bindings[25], (MaterialTextView)bindings[26], (LinearLayoutCompat)bindings[17], (LinearLayoutCompat)bindings[18], (MaterialTextView)bindings[19], (LinearLayoutCompat)bindings[11], (LinearLayoutCompat)bindings[12], (MaterialTextView)bindings[13], (SpringBackRecyclerView)bindings[33], (MaterialTextView)bindings[32], (ConstraintLayout)bindings[31], (MaterialTextView)bindings[29], (SpringBackRecyclerView)bindings[30], (LinearLayoutCompat)bindings[27], (RecyclerView)bindings[6], (LinearLayoutCompat)bindings[5], (TagFlowLayout)bindings[10], (MaterialTextView)bindings[4], (LinearLayoutCompat)bindings[7], (LinearLayoutCompat)bindings[8], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1], (MaterialTextView)bindings[28], (MaterialTextView)bindings[3], (MaterialTextView)bindings[9]);
        // All bits set, so hasPendingBindings reports true until invalidateAll below narrows the
        // flags to 32.
        this.mDirtyFlags = -1L;

        // Clears the tags on the seven views located by tag rather than by id, now that
        // mapBindings has found them.
        this.rootLayout.setTag(null);
        this.sourceList.setTag(null);
        this.infoLayout.setTag(null);
        this.videoNameText.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.plotText.setTag(null);
        // Links root to this binding so ViewDataBinding can return it for that view later.
        this.setRootTag(root);
        // Schedules the first executeBindings with bit 32 set, which makes it read every LiveData.
        this.invalidateAll();
    }

    /**
     * Called through onFieldChange for slot 0, the metaText LiveData. Any offset other than 0
     * returns false, so no rebind is requested. Bit 1 alone reruns only the videoNameText section
     * of executeBindings.
     */
    public final boolean onNameChanged(MutableLiveData<String> _liveData, int _bitOffset) {
        synchronized (this) {
            if (_bitOffset == 0) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the loading LiveData: bit 2 reruns only the visibility update of sourceList and
     * infoLayout.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> _liveData, int _bitOffset) {
        synchronized (this) {
            if (_bitOffset == 0) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;

    }

    /**
     * Slot 2, the title LiveData: bit 4 reruns only the titleText section.
     */
    public final boolean onTitleChanged(LiveData<String> _liveData, int _bitOffset) {
        synchronized (this) {
            if (_bitOffset == 0) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;

    }

    /**
     * Slot 3, the video LiveData: bit 8 reruns the nameText and plotText section.
     */
    public final boolean onVideoChanged(MutableLiveData<Video> _liveData, int _bitOffset) {
        synchronized (this) {
            if (_bitOffset == 0) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((DetailViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onNameChanged((MutableLiveData<String>)object, fieldId);
            case 1:
                return this.onLoadingChanged((MutableLiveData<Boolean>)object, fieldId);
            case 2:
                return this.onTitleChanged((LiveData<String>)object, fieldId);
            case 3:
                return this.onVideoChanged((MutableLiveData<Video>)object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MutableLiveData<Video> videoData = null;
        LiveData<String> nameData = null;
        LiveData<String> titleData = null;
        MutableLiveData<Boolean> loadingData = null;

        // Read once into a local so every section of this pass uses the same model.
        DetailViewModel viewModel = this.viewModel;
        String titleDataGet = null;
        boolean loadingDataGet = false;

        String nameDataGet = null;
        int rootLayoutLoadingDataGetAnimationVISIBLEAnimationGONE = 0;

        String videoDataGetVideoName = null;
        String videoDataGetPlot = null;
        // 63 covers the bit values 1 through 32, so nothing is fetched when no flag is set.
        if ((dirtyFlags & 63) != 0) {
            // 49 is 32 | 16 | 1: a full invalidation, a new view model or a metaText change.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    nameData = viewModel.getMetaText();
                } else {
                    nameData = null;
                }
                // Moves the slot 0 observer to the current LiveData; with a null model it passes
                // null, which drops the observer, and videoNameText is then cleared.
                this.updateLiveDataRegistration(0, nameData);
                nameDataGet = nameData != null ? nameData.getValue() : null;
            }
            // 50 is 32 | 16 | 2.
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    loadingData = viewModel.getLoadingLive();
                } else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(1, loadingData);
                // safeUnbox turns a null value into false, so an unset loading value hides the
                // views.
                loadingDataGet = loadingData != null ? ViewDataBinding.safeUnbox(loadingData.getValue()) : false;
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= loadingDataGet ? (long)128 : (long)64;
                }
                // 0 and 8 are View.VISIBLE and View.GONE: true gives 0, and false or null gives 8.
                rootLayoutLoadingDataGetAnimationVISIBLEAnimationGONE = loadingDataGet ? 0 : 8;
            }
            // 52 is 32 | 16 | 4.
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    titleData = viewModel.getTitleLive();
                } else {
                    titleData = null;
                }
                this.updateLiveDataRegistration(2, titleData);
                titleDataGet = titleData != null ? titleData.getValue() : null;
            }
            // 56 is 32 | 16 | 8.
            if ((dirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    videoData = viewModel.getVideoLiveData();
                } else {
                    videoData = null;
                }
                this.updateLiveDataRegistration(3, videoData);
                // Named plot but holds the whole Video; when it is null both strings stay null and
                // the two text views are cleared.
                Video plot = videoData != null ? videoData.getValue() : null;
                if (plot != null) {
                    videoDataGetVideoName = plot.getVideoName();
                    videoDataGetPlot = plot.getPlot();
                }
            }
        }
        // Views are written only after all values are read, and each write uses the same mask as
        // its read, so a section that did not run never overwrites a view with its default null or
        // 0.
        if ((dirtyFlags & 50) != 0) {
            this.sourceList.setVisibility(rootLayoutLoadingDataGetAnimationVISIBLEAnimationGONE);
            this.infoLayout.setVisibility(rootLayoutLoadingDataGetAnimationVISIBLEAnimationGONE);
        }
        if ((dirtyFlags & 49) != 0) {
            // videoNameText shows the metaText value, not the video's name.
            TextViewBindingAdapter.setText(this.videoNameText, nameDataGet);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleDataGet);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.nameText, videoDataGetVideoName);
            TextViewBindingAdapter.setText(this.plotText, videoDataGetPlot);
        }
    }

    static {
        // Slots 7 to 33 are filled by view id through this table. A new id-only view needs an
        // entry here, a matching slot in the constructor's casts, and a larger count passed to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_video_info_container, 7);
        sViewsWithIds.put(R.id.detail_video_info_group, 8);
        sViewsWithIds.put(R.id.detail_video_plot_tips, 9);
        sViewsWithIds.put(R.id.detail_source_tag_layout, 10);
        sViewsWithIds.put(R.id.detail_btn_switch_source, 11);
        sViewsWithIds.put(R.id.detail_btn_switch_source_shape, 12);
        sViewsWithIds.put(R.id.detail_btn_switch_source_text, 13);
        sViewsWithIds.put(R.id.detail_btn_download, 14);
        sViewsWithIds.put(R.id.detail_btn_download_shape, 15);
        sViewsWithIds.put(R.id.detail_btn_download_text, 16);
        sViewsWithIds.put(R.id.detail_btn_share, 17);
        sViewsWithIds.put(R.id.detail_btn_share_shape, 18);
        sViewsWithIds.put(R.id.detail_btn_share_text, 19);
        sViewsWithIds.put(R.id.detail_btn_collect, 20);
        sViewsWithIds.put(R.id.detail_btn_collect_shape, 21);
        sViewsWithIds.put(R.id.detail_btn_collect_icon, 22);
        sViewsWithIds.put(R.id.detail_btn_collect_text, 23);
        sViewsWithIds.put(R.id.detail_btn_settings, 24);
        sViewsWithIds.put(R.id.detail_btn_settings_shape, 25);
        sViewsWithIds.put(R.id.detail_btn_settings_text, 26);
        sViewsWithIds.put(R.id.detail_node_title_container, 27);
        sViewsWithIds.put(R.id.detail_video_node_title, 28);
        sViewsWithIds.put(R.id.detail_episode_title_tip, 29);
        sViewsWithIds.put(R.id.detail_node_list, 30);
        sViewsWithIds.put(R.id.detail_episode_title_container, 31);
        sViewsWithIds.put(R.id.detail_episode_more, 32);
        sViewsWithIds.put(R.id.detail_episode_list, 33);
    }
}
