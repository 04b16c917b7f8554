/*
 * Gives typed access to the fifteen views of the activity_see_more layout, including an app bar
 * with back, search and avatar controls, a filter row, a horizontal category list and a grid
 * inside a refresh layout. The inflate overloads pass R.layout.activity_see_more to
 * ViewDataBinding.inflateInternal. The bind overloads pass the same id to ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * pulls each view out of the inflated tree and hands them to the constructor, which stores them
 * once in final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.widget.view.SpringBackRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * Abstract so that the layout-specific subclass does the view lookup and rebinding; screens keep
 * this type and use the public fields.
 */
public abstract class ActivitySeeMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayoutCompat back;

  /**
   * Declared as the project's own list type, so the subclass casts the mapped view to it and
   * inflation fails if the layout uses a different class for that id.
   */
  @NonNull
  public final SpringBackRecyclerView categoryList;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final MaterialTextView filterText;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final AppCompatImageView indicatorCategories;

  @NonNull
  public final LinearLayoutCompat indicatorCategoriesContainer;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final LinearLayoutCompat searchContainer;

  /**
   * Typed ConstraintLayout here, while the activity_search binding types a view with the same id
   * as LinearLayoutCompat; each binding casts against its own layout.
   */
  @NonNull
  public final ConstraintLayout searchTitleContainer;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameter order is alphabetical by field and has no link to where the views sit in the layout;
   * the subclass matches each argument to its slot.
   */
  public ActivitySeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ShapeableImageView avatar, LinearLayoutCompat back,
      SpringBackRecyclerView categoryList, AppCompatImageView filter,
      ConstraintLayout filterContainer, MaterialTextView filterText, RecyclerView gridList,
      AppCompatImageView indicatorCategories, LinearLayoutCompat indicatorCategoriesContainer,
      AppCompatImageView search, LinearLayoutCompat searchContainer,
      ConstraintLayout searchTitleContainer, SmoothRefreshLayout refreshLayout,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.back = back;
    this.categoryList = categoryList;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterText = filterText;
    this.gridList = gridList;
    this.indicatorCategories = indicatorCategories;
    this.indicatorCategoriesContainer = indicatorCategoriesContainer;
    this.search = search;
    this.searchContainer = searchContainer;
    this.searchTitleContainer = searchTitleContainer;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root that the caller must place,
    // for example through setContentView.
    return ViewDataBinding.<ActivitySeeMoreBinding>inflateInternal(inflater, R.layout.activity_see_more, null, false, component);
  }

  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so the parent's layout parameters apply to the root and
    // attaching follows the caller's flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeeMoreBinding>inflateInternal(inflater, R.layout.activity_see_more, parent, attachToParent, component);
  }

  public static ActivitySeeMoreBinding bind(@NonNull View view) {
    // Wraps views already inflated from activity_see_more rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySeeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree built from activity_see_more, since the layout id
    // chooses the binding class.
    return (ActivitySeeMoreBinding)bind(component, view, R.layout.activity_see_more);
  }
}
