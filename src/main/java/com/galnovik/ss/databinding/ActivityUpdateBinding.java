/*
 * Declares the typed holder for the activity_update layout. It holds four views handed in by a
 * subclass, and a bindable UpdateViewModel slot whose setter the subclass supplies. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_update. Every bindView
 * overload ends in bind with the same layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;
import com.galnovik.ss.ui.update.UpdateViewModel;

public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView forceIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView versionView;

  /**
   * Holds the last model given to setViewModel and is null until one is set; getViewModel returns
   * it unchanged, and the subclass reads it when it binds.
   */
  @Bindable
  public UpdateViewModel mViewModel;

  /**
   * The views arrive already found in the inflated tree, in the order the subclass picks from its
   * mapped array; _localFieldCount tells the base class how many observable slots the subclass
   * tracks.
   */
  public ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView forceIcon, TextView titleView, TextView messageView, TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forceIcon = forceIcon;
    this.titleView = titleView;
    this.messageView = messageView;
    this.versionView = versionView;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UpdateViewModel viewModel);

  @Nullable
  public UpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the tree stays detached, and uses the default component.
   */
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_update instead of inflating a new one.
   */
  public static ActivityUpdateBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
