/*
 * Declares the typed handle for the group screen's layout: four views, one nested binding for an
 * included header layout, and a bindable GroupViewModel. Instances come from the inflate
 * overloads, which build the views from R.layout.fragment_group, or from bind, which wraps an
 * already inflated tree of that layout. A subclass fills the fields and reacts to setViewModel.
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
import com.galnovik.ss.ui.main.fragment.group.GroupViewModel;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class FragmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding in its own right, not a view; its getRoot gives the included header's root view.
   */
  @NonNull
  public final LayoutAdapterRecommendHeaderSktBinding headerBinding;

  @NonNull
  public final LinearLayoutCompat errorMsgBox;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  /**
   * Set only through setViewModel, which also schedules a rebind; a direct write here would not
   * update the views.
   */
  @Bindable
  public GroupViewModel viewModel;

  /**
   * The subclass finds the views and the nested header binding and passes them in;
   * _localFieldCount bounds the ids the subclass may register sources under.
   */
  public FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutAdapterRecommendHeaderSktBinding headerBinding,
      LinearLayoutCompat errorMsgBox, MaterialTextView messageText,
      SmoothRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
    this.errorMsgBox = errorMsgBox;
    this.messageText = messageText;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so the concrete binding can record the change and request a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component and forwards to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Following LayoutInflater, parent receives the root only when attachToParent is true;
    // otherwise it only provides layout params.
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, null, false, bindingComponent);
  }

  /**
   * view should be the root of a tree inflated from fragment_group.
   */
  public static FragmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects the concrete binding created for view, which is then cast to this
    // type.
    return (FragmentGroupBinding)bind(bindingComponent, view, R.layout.fragment_group);
  }
}
