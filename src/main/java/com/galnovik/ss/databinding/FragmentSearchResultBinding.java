/*
 * Declares the search result layout's views, its bindable SearchResultViewModel and the factory
 * methods that inflate or bind fragment_search_result. The constructor stores the four views
 * handed in by a subclass. setViewModel is abstract, and getViewModel returns the last value held
 * in mViewModel, which is null until one is stored. Overloads lacking a component pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.search.fragment.searchresult.SearchResultViewModel;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
@NonNull
public final LinearLayoutCompat rootContainer;
@NonNull
public final RecyclerView resultList;
@NonNull
public final MaterialTextView resultTitle;
@NonNull
public final SmoothRefreshLayout refreshLayout;
/**
 * Assigning this field directly requests no rebind, because nothing but the assignment runs.
 */
@Bindable
public SearchResultViewModel mViewModel;
/**
 * Subclasses must pass the views in this parameter order, which differs from the field order
 * above. The count sets the number of observable slots.
 */
public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RecyclerView resultList, SmoothRefreshLayout refreshLayout
    , MaterialTextView resultTitle, LinearLayoutCompat rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.resultList = resultList;
    this.resultTitle = resultTitle;
    this.refreshLayout = refreshLayout;
}
public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);
@Nullable
public SearchResultViewModel getViewModel() {
    return mViewModel;
}
@Deprecated
@NonNull
public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup ViewGroup, boolean attachToViewGroup,
    @Nullable Object component) {
    // With attachToViewGroup false the parent only supplies layout parameters; with true the
    // inflated root is added to it.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, ViewGroup, attachToViewGroup, component);
}
@NonNull
public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
}
@NonNull
public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup ViewGroup, boolean attachToViewGroup) {
    return inflate(inflater, ViewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
}
public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_result.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
}
}
