/*
 * Declares the typed view fields of the options dialog layout, a title in its container, a close
 * button and a list, plus the static factories that create them. Overloads without a component
 * pass DataBindingUtil's default component and end in ViewDataBinding.inflateInternal with
 * R.layout.layout_options_dialog, and bind wraps a view that is already inflated. The concrete
 * subclass supplies the four views.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;

public abstract class LayoutOptionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * The parameters come in a different order from the fields, titleContainer first and then
   * closeButton, list and title, so callers must pass the views in this order.
   */
  public LayoutOptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleContainer, LinearLayoutCompat closeButton, RecyclerView list,
      MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.list = list;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static LayoutOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutOptionsDialogBinding>inflateInternal(inflater, R.layout.layout_options_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOptionsDialogBinding>inflateInternal(inflater, R.layout.layout_options_dialog, null, false, component);
  }

  /**
   * Binds to a view inflated from layout_options_dialog; the cast assumes the binding looked up
   * for that layout is of this type.
   */
  public static LayoutOptionsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOptionsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOptionsDialogBinding)bind(component, view, R.layout.layout_options_dialog);
  }
}
