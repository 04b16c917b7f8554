/*
 * Gives typed access to the seven views of the activity_search layout and the ways to obtain them.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_search.
 * Each bind overload ends in ViewDataBinding.bind with the same layout id. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The concrete subclass finds
 * the views in the inflated tree and passes them to the constructor, which stores them in final
 * fields that are never reassigned.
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
import androidx.fragment.app.FragmentContainerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.widget.view.SearchView;

/**
 * Abstract so that the layout-specific subclass supplies the rebinding logic; callers hold this
 * type and read the public view fields directly.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchBox;

  @NonNull
  public final FragmentContainerView searchFragmentContainer;

  @NonNull
  public final AppBarLayout searchHeader;

  @NonNull
  public final LinearLayoutCompat searchHeaderBack;

  @NonNull
  public final NumberProgressBar searchProgressBar;

  @NonNull
  public final LinearLayoutCompat searchTitleContainer;

  @NonNull
  public final MaterialTextView seeMoreTitleText;

  /**
   * Called by the subclass after it has located every view. _localFieldCount tells the base class
   * how many observable fields it tracks, and the subclass for this layout passes zero.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchBox, FragmentContainerView searchFragmentContainer,
      AppBarLayout searchHeader, LinearLayoutCompat searchHeaderBack,
      NumberProgressBar searchProgressBar, LinearLayoutCompat searchTitleContainer,
      MaterialTextView seeMoreTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBox = searchBox;
    this.searchFragmentContainer = searchFragmentContainer;
    this.searchHeader = searchHeader;
    this.searchHeaderBack = searchHeaderBack;
    this.searchProgressBar = searchProgressBar;
    this.searchTitleContainer = searchTitleContainer;
    this.seeMoreTitleText = seeMoreTitleText;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is not in any hierarchy, and
    // the caller must add it, for example through setContentView.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets its layout parameters apply to the root; attaching is left to the
    // caller's flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, parent, attachToParent, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_search instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_search, because the layout id decides
    // which binding class is built.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
