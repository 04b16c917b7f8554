/*
 * Declares the typed view fields of the cast dialog layout and the static factories that create
 * them. Each inflate overload without a component delegates to one that passes DataBindingUtil's
 * default component, which inflates R.layout.layout_dialog_cast through
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated. The
 * concrete subclass fills the four fields from the views it maps out of that layout.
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

public abstract class LayoutDialogCastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Stores the given views; _localFieldCount is passed straight to ViewDataBinding and sets how
   * many observable slots the binding tracks.
   */
  public LayoutDialogCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat closeButton, RecyclerView list, MaterialTextView title,
      ConstraintLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.list = list;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static LayoutDialogCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<LayoutDialogCastBinding>inflateInternal(inflater, R.layout.layout_dialog_cast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDialogCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogCastBinding>inflateInternal(inflater, R.layout.layout_dialog_cast, null, false, component);
  }

  /**
   * Binds to a view inflated from layout_dialog_cast; the cast assumes the binding looked up for
   * that layout is of this type.
   */
  public static LayoutDialogCastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCastBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogCastBinding)bind(component, view, R.layout.layout_dialog_cast);
  }
}
