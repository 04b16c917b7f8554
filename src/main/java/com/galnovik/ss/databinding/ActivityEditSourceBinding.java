/*
 * Holds typed references to the views of the activity_edit_source layout and offers static entry
 * points that either inflate that layout or find the binding of an already inflated view. Every
 * factory method ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_edit_source, and the non-deprecated ones just pass DataBindingUtil's default
 * component to their deprecated counterparts. The view fields are final and set once by the
 * constructor, which a concrete subclass calls after locating each view in the inflated tree. No
 * bindable variables are declared, so callers use only the view fields.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;

/**
 * Edit source page container
 */
@SuppressWarnings("deprecation")
public abstract class ActivityEditSourceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarContainer;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat btnBack;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnBackIcon;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat btnSave;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sourceList;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolBar;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView toolBarTitle;

  /**
   * Receives each view already found by the subclass. _localFieldCount is forwarded so the base
   * class can size its table of observed fields; this layout's concrete subclass passes 0.
   */
  public ActivityEditSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarContainer, LinearLayoutCompat btnBack, AppCompatImageView btnBackIcon,
      LinearLayoutCompat btnSave, RecyclerView sourceList, Toolbar toolBar,
      MaterialTextView toolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarContainer = appBarContainer;
    this.btnBack = btnBack;
    this.btnBackIcon = btnBackIcon;
    this.btnSave = btnSave;
    this.sourceList = sourceList;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  /**
   * Returns the binding held by a view inflated from activity_edit_source, using the default
   * component.
   */
  public static ActivityEditSourceBinding findByView(@NonNull View view) {
    return findByViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #findByView(View)}
   */
  @Deprecated
  public static ActivityEditSourceBinding findByViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id passed here, because bind resolves the binding class
    // through that id.
    return (ActivityEditSourceBinding) bind(component, view, R.layout.activity_edit_source);
  }

  @NonNull
  public static ActivityEditSourceBinding createFrom(@NonNull LayoutInflater inflater) {
    return createWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditSourceBinding createAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup view, boolean attach) {
    // With attach false, the parent only supplies layout parameters and the caller must add the
    // returned root itself.
    return createAttachedWithComponent(inflater, view, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #createAttached(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditSourceBinding createAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup view, boolean attach, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_edit_source, view, attach, component);
  }

  /**
   * @deprecated Use {@link #createFrom(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditSourceBinding createWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root that has no parent layout
    // parameters.
    return inflateInternal(inflater, R.layout.activity_edit_source, null, false, component);
  }
}
