/*
 * Declares the typed view fields of the filter dialog layout, which adds clear and save buttons to
 * the title, close button and list, plus the static factories that create them. Overloads without
 * a component pass DataBindingUtil's default component and end in ViewDataBinding.inflateInternal
 * with R.layout.layout_filter_dialog. bind wraps a view that is already inflated. The concrete
 * subclass supplies the six views from the layout it maps.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;

public abstract class LayoutFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button clearButton;

  @NonNull
  public final LinearLayoutCompat closeButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Stores the given views in the order they are passed; _localFieldCount goes straight to
   * ViewDataBinding as the number of observable slots.
   */
  public LayoutFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearButton, LinearLayoutCompat closeButton, Button saveButton, RecyclerView list,
      MaterialTextView title, ConstraintLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.list = list;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static LayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutFilterDialogBinding>inflateInternal(inflater, R.layout.layout_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterDialogBinding>inflateInternal(inflater, R.layout.layout_filter_dialog, null, false, component);
  }

  /**
   * Binds to a view inflated from layout_filter_dialog; the cast assumes the binding looked up for
   * that layout is of this type.
   */
  public static LayoutFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFilterDialogBinding)bind(component, view, R.layout.layout_filter_dialog);
  }
}
