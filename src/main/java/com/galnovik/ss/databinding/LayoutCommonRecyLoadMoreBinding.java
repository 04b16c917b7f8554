/*
 * Exposes the views of the load-more row: an info container with its text, and a loading container
 * with its text and progress bar, with no view model. Static inflate and bind overloads build an
 * instance from a LayoutInflater or from an existing view of layout_common_recy_load_more, and all
 * of them end in the library's inflateInternal or bind.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;

public abstract class LayoutCommonRecyLoadMoreBinding extends ViewDataBinding {
  /**
   * This class never switches which container is visible; that is left to callers through these
   * fields.
   */
  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final LinearLayoutCompat loadingContainer;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutCommonRecyLoadMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat infoContainer, MaterialTextView infoText,
      LinearLayoutCompat loadingContainer, TextView loadingText, ProgressBar progressBar) {
    // All five view fields are final and assigned once, from the views the subclass looked up.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContainer = infoContainer;
    this.infoText = infoText;
    this.loadingContainer = loadingContainer;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutCommonRecyLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonRecyLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonRecyLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only laid out against it.
    return ViewDataBinding.<LayoutCommonRecyLoadMoreBinding>inflateInternal(inflater, R.layout.layout_common_recy_load_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCommonRecyLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is not attached and takes no layout params from a parent.
    return ViewDataBinding.<LayoutCommonRecyLoadMoreBinding>inflateInternal(inflater, R.layout.layout_common_recy_load_more, null, false, component);
  }

  public static LayoutCommonRecyLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonRecyLoadMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutCommonRecyLoadMoreBinding)bind(component, view, R.layout.layout_common_recy_load_more);
  }
}
