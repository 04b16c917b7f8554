/*
 * Declares the typed view fields of a recent-item layout, a title, an icon, a content group and
 * the container holding them, plus the static factories that create it. Overloads without a
 * component pass DataBindingUtil's default component and end in ViewDataBinding.inflateInternal
 * with R.layout.layout_recent_item. bind wraps a view that is already inflated, and a concrete
 * subclass supplies the views.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;

public abstract class LayoutRecentItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Stores the given views; _localFieldCount is passed straight to ViewDataBinding as the number
   * of observable slots the binding tracks.
   */
  public LayoutRecentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView title, ImageView icon, LinearLayoutCompat content,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.content = content;
    this.container = container;
  }

  @NonNull
  public static LayoutRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutRecentItemBinding>inflateInternal(inflater, R.layout.layout_recent_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecentItemBinding>inflateInternal(inflater, R.layout.layout_recent_item, null, false, component);
  }

  /**
   * Binds to a view inflated from layout_recent_item; the cast assumes the binding looked up for
   * that layout is of this type.
   */
  public static LayoutRecentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecentItemBinding)bind(component, view, R.layout.layout_recent_item);
  }
}
