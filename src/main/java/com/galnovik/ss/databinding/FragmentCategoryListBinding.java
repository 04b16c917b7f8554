/*
 * Declares the typed handle for the category list screen's layout: nine view references that a
 * subclass constructor hands in once, plus the bindable CategoryListViewModel that drives them.
 * Callers get an instance from the inflate overloads, which build the views from
 * R.layout.fragment_category_list, or from bind, which wraps a view tree already inflated from
 * that layout. Both paths go through ViewDataBinding to create the concrete binding. After that,
 * setViewModel supplies the model, and the subclass pushes its state into the views.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.main.fragment.category.list.CategoryListViewModel;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class FragmentCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final MaterialTextView messageText;

  /**
   * Set only through setViewModel in the subclass, which also marks the bindings dirty; writing
   * the field directly would change no view.
   */
  @Bindable
  public CategoryListViewModel viewModel;

  /**
   * The subclass finds the views and passes them in; each is stored once. _localFieldCount tells
   * the base class how many observable sources the subclass may register, each under an id below
   * that count.
   */
  public FragmentCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, AppCompatButton actionButton,
      SmoothRefreshLayout refreshLayout, MaterialTextView titleText,
      LinearLayoutCompat emptyLayout, AppCompatImageView emptyImage, ProgressBar progressBar,
      LinearLayoutCompat errorLayout, MaterialTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.actionButton = actionButton;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.progressBar = progressBar;
    this.errorLayout = errorLayout;
    this.messageText = messageText;
  }

  /**
   * Abstract so the concrete binding can mark its own dirty state and schedule a rebind. A null
   * model is accepted.
   */
  public abstract void setViewModel(@Nullable CategoryListViewModel viewModel);

  @Nullable
  public CategoryListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the root comes back unattached and
    // takes no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the deprecated overload below, with the default binding component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // As with LayoutInflater, parent is added to only when attachToParent is true; otherwise it
    // only supplies layout params for the root.
    return ViewDataBinding.<FragmentCategoryListBinding>inflateInternal(inflater, R.layout.fragment_category_list, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach flag give a detached root with default layout params.
    return ViewDataBinding.<FragmentCategoryListBinding>inflateInternal(inflater, R.layout.fragment_category_list, null, false, bindingComponent);
  }

  public static FragmentCategoryListBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from fragment_category_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here selects which concrete binding is built for view; the result is
    // then cast to this type.
    return (FragmentCategoryListBinding)bind(bindingComponent, view, R.layout.fragment_category_list);
  }
}
