/*
 * Declares the view fields of the fragment_page layout and the factory methods that inflate or
 * bind it. The constructor only stores the views a subclass hands it, in its own parameter order,
 * which differs from the field order. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_page. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.galnovik.ss.R;

public abstract class FragmentPageBinding extends ViewDataBinding {
@NonNull
public final ConstraintLayout searchBox;
@NonNull
public final LinearLayoutCompat rootLayout;
@NonNull
public final Button testVideo;
@NonNull
public final TabLayout tabLayout;
@NonNull
public final LinearLayoutCompat searchContainer;
@NonNull
public final ViewPager2 viewPager;
@NonNull
public final ShapeableImageView searchBtnMine;
@NonNull
public final AppBarLayout appBar;
@NonNull
public final ShapeableImageView searchHistoryIcon;
@NonNull
public final AppCompatImageView searchIcon;
@NonNull
public final AppCompatTextView searchTip;
/**
 * A subclass must pass the views in this parameter order. The third argument is the count of
 * observable slots the base class allocates.
 */
public FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayoutCompat rootLayout, AppBarLayout appBar, ConstraintLayout searchBox
    , ShapeableImageView searchBtnMine, ShapeableImageView searchHistoryIcon
    , AppCompatImageView searchIcon, AppCompatTextView searchTip, TabLayout tabLayout
    , ViewPager2 viewPager, LinearLayoutCompat searchContainer, Button testVideo
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBox = searchBox;
    this.rootLayout = rootLayout;
    this.testVideo = testVideo;
    this.tabLayout = tabLayout;
    this.searchContainer = searchContainer;
    this.viewPager = viewPager;
    this.searchBtnMine = searchBtnMine;
    this.appBar = appBar;
    this.searchHistoryIcon = searchHistoryIcon;
    this.searchIcon = searchIcon;
    this.searchTip = searchTip;
}
@Deprecated
@NonNull
public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup ViewGroup, boolean attachToViewGroup,
    @Nullable Object component) {
    // Inflates fragment_page and adds it to the given parent only when attachToViewGroup is true;
    // the parent may be null.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, ViewGroup, attachToViewGroup, component);
}
@NonNull
public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attaching off means the inflated root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, null, false, component);
}
@NonNull
public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup ViewGroup, boolean attachToViewGroup) {
    return inflate(inflater, ViewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
}
public static FragmentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FragmentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_page; a binding of another type makes
    // it throw ClassCastException.
    return (FragmentPageBinding)bind(component, view, R.layout.fragment_page);
}
}
