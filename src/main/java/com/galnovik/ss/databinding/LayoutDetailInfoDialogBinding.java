/*
 * Exposes final references to the five views of the layout_detail_info_dialog layout together with
 * a bindable DetailViewModel, and supplies static inflate and bind factories. setViewModel is
 * abstract, so a concrete subclass decides how the model reaches the views; getViewModel just
 * returns the stored field. Inflate overloads without a component use DataBindingUtil's default
 * one and end in inflateInternal with this layout resource. bind casts what ViewDataBinding.bind
 * returns for an existing view.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.detail.DetailViewModel;

public abstract class LayoutDetailInfoDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat infoContainer;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView infoText;

    /**
     * Public and non-final; direct assignment bypasses setViewModel, so anything that method does
     * to refresh the views is skipped.
     */
    @Bindable
    public DetailViewModel viewModel;

    /**
     * Subclasses pass the views in this parameter order; _localFieldCount is the number of
     * observable slots they reserve.
     */
    public LayoutDetailInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayoutCompat infoContainer, @NonNull LinearLayoutCompat rootLayout, @NonNull MaterialTextView titleText, @NonNull MaterialTextView nameText, @NonNull MaterialTextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoContainer = infoContainer;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.infoText = infoText;
    }

    /**
     * Null until a model is set, or after setViewModel is called with null.
     */
    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @NonNull
    public static LayoutDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; root and attachToRoot are passed on
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller adds the returned root to its container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with this layout resource.
        return inflateInternal(inflater, R.layout.layout_detail_info_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.layout_detail_info_dialog, null, false, component);
    }

    public static LayoutDetailInfoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDetailInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_detail_info_dialog.
        return (LayoutDetailInfoDialogBinding)bind(component, view, R.layout.layout_detail_info_dialog);
    }
}
