/*
 * Gives typed access to the activity_splash layout's icon, name, message and web views, and holds
 * the SplashViewModel that drives the message text. The inflate overloads pass
 * R.layout.activity_splash to ViewDataBinding.inflateInternal. The bind overloads pass the same id
 * to ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the views to the constructor and
 * implements setViewModel, which stores the model in mViewModel and schedules a rebind.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;
import com.galnovik.ss.ui.splash.SplashViewModel;

/**
 * Abstract so the layout-specific subclass can implement setViewModel and the bindings that read
 * it.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView splashMessage;

  @NonNull
  public final WebView webView;

  /**
   * Null until setViewModel is called. The subclass reads this field when it rebinds.
   */
  @Bindable
  public SplashViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, for the one LiveData it observes.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appIcon, TextView appName, TextView splashMessage, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.splashMessage = splashMessage;
    this.webView = webView;
  }

  /**
   * Implementations must store the model and request a rebind; the message text changes only after
   * that rebind runs.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the caller to place the returned root.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so the parent's layout parameters apply to the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // Wraps views already inflated from activity_splash.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree built from activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
