/*
 * Declares the typed handle for the mine screen's layout: six view references, including the app
 * bar, toolbar and list, plus a bindable MineViewModel. Instances come from the inflate overloads,
 * which build the views from R.layout.fragment_mine, or from bind, which wraps an already inflated
 * tree of that layout. A subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.main.fragment.mine.MineViewModel;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView emptyText;

  /**
   * Changed through setViewModel in a subclass; only that path can schedule a view update.
   */
  @Bindable
  public MineViewModel viewModel;

  /**
   * Each view is stored once and never replaced. _localFieldCount tells the base class how many
   * observable ids a subclass may register.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialTextView titleText, SmoothRefreshLayout refreshLayout,
      RecyclerView recyclerView, Toolbar toolbar, MaterialTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  /**
   * Abstract so the subclass can record the new model and request a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and the default component, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default binding component and defers to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Following LayoutInflater, the root joins parent only when attachToParent is true.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from fragment_mine.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the concrete binding built for view, which is then cast to this type.
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }
}
