/*
 * Declares the search main layout's view fields, its bindable SearchMainViewModel and the factory
 * methods that inflate or bind fragment_search_main. The constructor stores only the views; the
 * view model is attached afterwards through the abstract setViewModel. getViewModel returns
 * whatever was last stored in mViewModel, which is null before that. Overloads without a component
 * use DataBindingUtil's default component, and all of them reach inflateInternal or bind with this
 * layout.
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

import com.galnovik.ss.R;
import com.galnovik.ss.ui.search.fragment.searchmain.SearchMainViewModel;
import com.galnovik.ss.widget.view.tag.TagFlowLayout;

public abstract class FragmentSearchMainBinding extends ViewDataBinding {
@NonNull
public final LinearLayoutCompat historyContainer;
@NonNull
public final LinearLayoutCompat hotSearchContainer;
@NonNull
public final TagFlowLayout tagFlowLayout;
@NonNull
public final RecyclerView trendingList;
@NonNull
public final LinearLayoutCompat trendingTitleContainer;
/**
 * Assigning this field directly sets no dirty flag and requests no rebind; only the assignment
 * runs.
 */
@Bindable
public SearchMainViewModel mViewModel;
/**
 * Subclasses pass the views in this parameter order, which is not the field order. The count sets
 * the number of observable slots.
 */
public FragmentSearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayoutCompat historyContainer, LinearLayoutCompat hotSearchContainer
    , TagFlowLayout tagFlowLayout, RecyclerView trendingList
    , LinearLayoutCompat trendingTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyContainer = historyContainer;
    this.hotSearchContainer = hotSearchContainer;
    this.tagFlowLayout = tagFlowLayout;
    this.trendingList = trendingList;
    this.trendingTitleContainer = trendingTitleContainer;
}
public abstract void setViewModel(@Nullable SearchMainViewModel viewModel);
@Nullable
public SearchMainViewModel getViewModel() {
    return mViewModel;
}
@Deprecated
@NonNull
public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup ViewGroup, boolean attachToViewGroup,
    @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchMainBinding>inflateInternal(inflater, R.layout.fragment_search_main, ViewGroup, attachToViewGroup, component);
}
@NonNull
public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentSearchMainBinding>inflateInternal(inflater, R.layout.fragment_search_main, null, false, component);
}
@NonNull
public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup ViewGroup, boolean attachToViewGroup) {
    return inflate(inflater, ViewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
}
public static FragmentSearchMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FragmentSearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_search_main.
    return (FragmentSearchMainBinding)bind(component, view, R.layout.fragment_search_main);
}
}
