/*
 * Gives callers typed references to every view in the switch-source dialog layout, so no view
 * lookups by id are needed. The static inflate overloads create the view tree from
 * R.layout.layout_switch_source_dialog through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view tree that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. Either path
 * returns a concrete subclass whose constructor sets each final field once, and the fields never
 * change after that.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;

public abstract class LayoutSwitchSourceDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnHelp;

  @NonNull
  public final LinearLayoutCompat btnRefresh;

  @NonNull
  public final LinearLayoutCompat btnSettings;

  /**
   * The outermost view of the layout; the concrete subclass passes slot 0 of its bindings array
   * here, which is where the root view is stored.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final LinearLayoutCompat errorTipContainer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppBarLayout headerContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView title;

  /**
   * The parameters must arrive in this order, because the subclass passes the array slots
   * positionally. Several parameters share the LinearLayoutCompat type, so swapping two of them
   * still compiles but puts the wrong view in a field. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  public LayoutSwitchSourceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnHelp, LinearLayoutCompat btnRefresh, LinearLayoutCompat btnSettings,
      RelativeLayout root, TextView errorTip, LinearLayoutCompat errorTipContainer,
      ConstraintLayout header, AppBarLayout headerContainer, RecyclerView list,
      ProgressBar progressBar, MaterialTextView title) {
    // Java requires the superclass constructor to run before any field is set. It links the
    // binding to _root before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.btnRefresh = btnRefresh;
    this.btnSettings = btnSettings;
    this.root = root;
    this.errorTip = errorTip;
    this.errorTipContainer = errorTipContainer;
    this.header = header;
    this.headerContainer = headerContainer;
    this.list = list;
    this.progressBar = progressBar;
    this.title = title;
  }

  @NonNull
  public static LayoutSwitchSourceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so a caller without one gets the same result as
    // passing it explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwitchSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached tree, so layout params that a
    // parent would supply are not applied to the root.
    return ViewDataBinding.<LayoutSwitchSourceDialogBinding>inflateInternal(inflater, R.layout.layout_switch_source_dialog, null, false, component);
  }

  @NonNull
  public static LayoutSwitchSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the future parent here even when attachToParent is false, so the root's layout
    // attributes are resolved against that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwitchSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwitchSourceDialogBinding>inflateInternal(inflater, R.layout.layout_switch_source_dialog, parent, attachToParent, component);
  }

  public static LayoutSwitchSourceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwitchSourceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view as this layout id. The cast assumes the library maps that id to this
    // binding type.
    return (LayoutSwitchSourceDialogBinding)bind(component, view, R.layout.layout_switch_source_dialog);
  }
}
