/*
 * Exposes one final, non-null reference per view of the layout_detail_base_container layout, plus
 * a bindable DetailViewModel, and gives callers static factories to build it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout resource. The overloads
 * without a component argument fill in DataBindingUtil's default component. bind goes through
 * ViewDataBinding.bind for a view already inflated from the same layout. The view references are
 * fixed in the constructor, while the view model can change later through setViewModel, which a
 * concrete subclass implements so that storing it also schedules a rebind.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.detail.DetailViewModel;
import com.galnovik.ss.widget.view.SpringBackRecyclerView;
import com.galnovik.ss.widget.view.tag.TagFlowLayout;

/**
 * Abstract because setViewModel has no body here; LayoutDetailBaseContainerBindingImpl provides
 * it, along with the code that copies view-model data into the views.
 */
public abstract class LayoutDetailBaseContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat collectButton;

    @NonNull
    public final AppCompatImageView collectIcon;

    @NonNull
    public final LinearLayoutCompat collectShape;

    @NonNull
    public final MaterialTextView collectText;

    @NonNull
    public final SpringBackRecyclerView episodeList;

    @NonNull
    public final MaterialTextView episodeMore;

    @NonNull
    public final ConstraintLayout episodeTitleContainer;

    @NonNull
    public final MaterialTextView episodeTitleTip;

    @NonNull
    public final LinearLayoutCompat downloadButton;

    @NonNull
    public final LinearLayoutCompat downloadShape;

    @NonNull
    public final MaterialTextView downloadText;

    @NonNull
    public final LinearLayoutCompat settingsButton;

    @NonNull
    public final LinearLayoutCompat settingsShape;

    @NonNull
    public final MaterialTextView settingsText;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final LinearLayoutCompat nodeTitleContainer;

    @NonNull
    public final MaterialTextView nodeTitleText;

    @NonNull
    public final SpringBackRecyclerView nodeList;

    /**
     * Public and non-final, but LayoutDetailBaseContainerBindingImpl only flags a rebind when the
     * model is set through setViewModel; assigning the field directly leaves the views unchanged
     * until some other change triggers executeBindings.
     */
    @Bindable
    public DetailViewModel viewModel;

    /**
     * Receives the plot of the video held by the view model's video LiveData, or null when there
     * is no video.
     */
    @NonNull
    public final MaterialTextView plotText;

    @NonNull
    public final MaterialTextView plotTipText;

    /**
     * Shown while the view model's loading LiveData holds true and set to GONE otherwise, together
     * with infoLayout.
     */
    @NonNull
    public final RecyclerView sourceList;

    @NonNull
    public final TagFlowLayout sourceTagLayout;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final LinearLayoutCompat shareButton;

    @NonNull
    public final LinearLayoutCompat shareShape;

    @NonNull
    public final MaterialTextView shareText;

    @NonNull
    public final LinearLayoutCompat switchSourceButton;

    @NonNull
    public final LinearLayoutCompat switchSourceShape;

    @NonNull
    public final MaterialTextView switchSourceText;

    /**
     * Receives the value of the view model's getTitleLive LiveData.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final LinearLayoutCompat videoInfoContainer;

    @NonNull
    public final LinearLayoutCompat videoInfoGroup;

    /**
     * Receives the view model's getMetaText value; the video name itself goes to nameText.
     */
    @NonNull
    public final MaterialTextView videoNameText;

    /**
     * The parameter order differs from the field order, and LayoutDetailBaseContainerBindingImpl
     * relies on it when it passes entries of its mapped view array by position. Reordering or
     * inserting a parameter therefore means updating every cast index there. _localFieldCount
     * tells ViewDataBinding how many observable slots to reserve; the subclass passes 4, one per
     * LiveData it watches.
     */
    public LayoutDetailBaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayoutCompat rootLayout, @NonNull LinearLayoutCompat collectButton, @NonNull AppCompatImageView collectIcon, @NonNull LinearLayoutCompat collectShape, @NonNull MaterialTextView collectText, @NonNull LinearLayoutCompat downloadButton, @NonNull LinearLayoutCompat downloadShape, @NonNull MaterialTextView downloadText, @NonNull LinearLayoutCompat settingsButton, @NonNull LinearLayoutCompat settingsShape, @NonNull MaterialTextView settingsText, @NonNull LinearLayoutCompat shareButton, @NonNull LinearLayoutCompat shareShape, @NonNull MaterialTextView shareText, @NonNull LinearLayoutCompat switchSourceButton, @NonNull LinearLayoutCompat switchSourceShape, @NonNull MaterialTextView switchSourceText, @NonNull SpringBackRecyclerView episodeList, @NonNull MaterialTextView episodeMore, @NonNull ConstraintLayout episodeTitleContainer, @NonNull MaterialTextView episodeTitleTip, @NonNull SpringBackRecyclerView nodeList, @NonNull LinearLayoutCompat nodeTitleContainer, @NonNull RecyclerView sourceList, @NonNull LinearLayoutCompat infoLayout, @NonNull TagFlowLayout sourceTagLayout, @NonNull MaterialTextView videoNameText, @NonNull LinearLayoutCompat videoInfoContainer, @NonNull LinearLayoutCompat videoInfoGroup, @NonNull MaterialTextView titleText, @NonNull MaterialTextView nameText, @NonNull MaterialTextView nodeTitleText, @NonNull MaterialTextView plotText, @NonNull MaterialTextView plotTipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectButton = collectButton;
        this.collectIcon = collectIcon;
        this.collectShape = collectShape;
        this.collectText = collectText;
        this.episodeList = episodeList;
        this.episodeMore = episodeMore;
        this.episodeTitleContainer = episodeTitleContainer;
        this.episodeTitleTip = episodeTitleTip;
        this.downloadButton = downloadButton;
        this.downloadShape = downloadShape;
        this.downloadText = downloadText;
        this.settingsButton = settingsButton;
        this.settingsShape = settingsShape;
        this.settingsText = settingsText;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.nodeTitleContainer = nodeTitleContainer;
        this.nodeTitleText = nodeTitleText;
        this.nodeList = nodeList;
        this.plotText = plotText;
        this.plotTipText = plotTipText;
        this.sourceList = sourceList;
        this.sourceTagLayout = sourceTagLayout;
        this.rootLayout = rootLayout;
        this.shareButton = shareButton;
        this.shareShape = shareShape;
        this.shareText = shareText;
        this.switchSourceButton = switchSourceButton;
        this.switchSourceShape = switchSourceShape;
        this.switchSourceText = switchSourceText;
        this.titleText = titleText;
        this.videoInfoContainer = videoInfoContainer;
        this.videoInfoGroup = videoInfoGroup;
        this.videoNameText = videoNameText;
    }

    /**
     * Null until setViewModel is called, or after it is called with null.
     */
    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The implementation stores the model and requests a rebind, marking every observed LiveData
     * for re-fetch.
     */
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @NonNull
    public static LayoutDetailBaseContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that fills in DataBindingUtil's default component; root and
        // attachToRoot are passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned root is detached and the caller must add it to a
     * container.
     */
    @NonNull
    public static LayoutDetailBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDetailBaseContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end in inflateInternal with this layout resource; the result is typed
        // as this class.
        return inflateInternal(inflater, R.layout.layout_detail_base_container, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutDetailBaseContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.layout_detail_base_container, null, false, component);
    }

    /**
     * For a view already inflated from layout_detail_base_container; uses the default component.
     */
    public static LayoutDetailBaseContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDetailBaseContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which layout's binding to create; the cast
        // assumes view was inflated from that layout.
        return (LayoutDetailBaseContainerBinding)bind(component, view, R.layout.layout_detail_base_container);
    }
}
