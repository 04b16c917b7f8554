/*
 * Declares the video source screen's views as public fields, plus the slot for a SourceViewModel,
 * and leaves setViewModel and the rebinding to a subclass. Callers get an instance either by
 * inflating the fragment_video_source layout or by binding a view already inflated from it. Every
 * overload ends in the library's inflateInternal or bind with that layout id.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.main.fragment.source.SourceViewModel;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class FragmentVideoSourceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final LinearLayoutCompat menuButton;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final RecyclerView sourceList;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  public SourceViewModel mViewModel;

  public FragmentVideoSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarContainer, LinearLayoutCompat menuButton, AppCompatImageView menuIcon,
      RecyclerView sourceList, SmoothRefreshLayout refreshLayout, Toolbar toolbar,
      MaterialTextView titleText) {
    // The base class is told how many LiveData listener slots the subclass will use, and then each
    // final view field is assigned once from the views the subclass looked up.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarContainer = appBarContainer;
    this.menuButton = menuButton;
    this.menuIcon = menuIcon;
    this.sourceList = sourceList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable SourceViewModel viewModel);

  @Nullable
  public SourceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only laid out against
    // it.
    return ViewDataBinding.<FragmentVideoSourceBinding>inflateInternal(inflater, R.layout.fragment_video_source, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentVideoSourceBinding>inflateInternal(inflater, R.layout.fragment_video_source, null, false, component);
  }

  public static FragmentVideoSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_video_source; the layout id lets the library
    // pick the matching binding class.
    return (FragmentVideoSourceBinding)bind(component, view, R.layout.fragment_video_source);
  }
}
