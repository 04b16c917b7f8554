/*
 * Holds final references to the five views of the layout_detail_grid_bottom_sheet layout and
 * offers static factories to create or attach it. It declares no bindable variable, so binding
 * pushes no data into these views; callers set them up directly. Inflate overloads without a
 * component use DataBindingUtil's default one and end in inflateInternal with this layout. bind
 * wraps a view already inflated from it.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.widget.view.OverScrollLayout;

public abstract class LayoutDetailGridBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat closeButton;

    @NonNull
    public final OverScrollLayout gridContainer;

    @NonNull
    public final RecyclerView episodeGrid;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final MaterialTextView videoNameText;

    /**
     * LayoutDetailGridBottomSheetBindingImpl follows this parameter order when it casts slots 4,
     * 2, 0, 3 and 1; reordering parameters here means changing that list too.
     */
    public LayoutDetailGridBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull RecyclerView episodeGrid, @NonNull LinearLayoutCompat closeButton, @NonNull LinearLayoutCompat rootLayout, @NonNull OverScrollLayout gridContainer, @NonNull MaterialTextView videoNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.gridContainer = gridContainer;
        this.episodeGrid = episodeGrid;
        this.rootLayout = rootLayout;
        this.videoNameText = videoNameText;
    }

    @NonNull
    public static LayoutDetailGridBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; root and attachToRoot are passed on
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDetailGridBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDetailGridBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with this layout resource.
        return inflateInternal(inflater, R.layout.layout_detail_grid_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutDetailGridBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.layout_detail_grid_bottom_sheet, null, false, component);
    }

    public static LayoutDetailGridBottomSheetBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDetailGridBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_detail_grid_bottom_sheet.
        return (LayoutDetailGridBottomSheetBinding)bind(component, view, R.layout.layout_detail_grid_bottom_sheet);
    }
}
