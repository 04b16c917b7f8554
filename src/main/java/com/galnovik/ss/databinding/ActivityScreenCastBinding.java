/*
 * Binding for activity_screen_cast that exposes no views and no variables; it carries only the
 * root and the usual static entry points. The public factories pass DataBindingUtil's default
 * component to the deprecated ones. Those call ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_screen_cast, and bind only succeeds on a view inflated from that layout.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galnovik.ss.R;

@SuppressWarnings("deprecation")
public abstract class ActivityScreenCastBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Only forwards the component, the root and the observed-field count, which the concrete
   * subclass passes as 0.
   */
  public ActivityScreenCastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns the binding stored on a view inflated from activity_screen_cast.
   */
  public static ActivityScreenCastBinding findByView(@NonNull View view) {
    return findByViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #findByView(View)}
   */
  @Deprecated
  public static ActivityScreenCastBinding findByViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityScreenCastBinding) bind(component, view, R.layout.activity_screen_cast);
  }

  @NonNull
  public static ActivityScreenCastBinding createFrom(@NonNull LayoutInflater inflater) {
    return createWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScreenCastBinding createAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup view, boolean attach) {
    // With attach false, the parent only supplies layout parameters.
    return createAttachedWithComponent(inflater, view, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #createAttached(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityScreenCastBinding createAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean attach,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_screen_cast, view, attach, component);
  }

  /**
   * @deprecated Use {@link #createFrom(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityScreenCastBinding createWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return inflateInternal(inflater, R.layout.activity_screen_cast, null, false, component);
  }
}
