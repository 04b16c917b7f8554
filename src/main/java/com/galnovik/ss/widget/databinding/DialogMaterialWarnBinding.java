/*
 * Holds direct references to the eleven views of the dialog_material_warn layout and provides
 * static factories that inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_material_warn. The concrete subclass that data binding creates for the layout
 * supplies the actual view instances through the constructor.
 */
package com.galnovik.ss.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.widget.R;

/**
 * Each view field is final and set once in the constructor, so a binding always points at the
 * views of the one layout instance it was built for.
 */
public abstract class DialogMaterialWarnBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnMiddle;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final View dottedDivider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  /**
   * The view parameters are positional, so a subclass must pass them in exactly this order;
   * swapping two of the same type, such as the three buttons, would compile but wire the wrong
   * views.
   */
  public DialogMaterialWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnd, Button btnMiddle, Button btnStart, LinearLayoutCompat buttonContainer,
      RelativeLayout container, MaterialTextView content, LinearLayoutCompat contentContainer,
      View dottedDivider, AppCompatImageView icon, MaterialTextView title,
      LinearLayoutCompat titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.btnMiddle = btnMiddle;
    this.btnStart = btnStart;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.content = content;
    this.contentContainer = contentContainer;
    this.dottedDivider = dottedDivider;
    this.icon = icon;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static DialogMaterialWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers that don't register a custom component
    // can use this overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMaterialWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root is a free-standing view
    // that the caller places itself.
    return ViewDataBinding.<DialogMaterialWarnBinding>inflateInternal(inflater, R.layout.dialog_material_warn, null, false, component);
  }

  @NonNull
  public static DialogMaterialWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMaterialWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as part
    // of inflation.
    return ViewDataBinding.<DialogMaterialWarnBinding>inflateInternal(inflater, R.layout.dialog_material_warn, root, attachToRoot, component);
  }

  public static DialogMaterialWarnBinding bind(@NonNull View view) {
    // Wraps a view that already came from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMaterialWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type chosen by
    // the layout id.
    return (DialogMaterialWarnBinding)bind(component, view, R.layout.dialog_material_warn);
  }
}
