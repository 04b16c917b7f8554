/*
 * Exposes the two views of the layout_adapter_recommend_header_skt layout, a ShimmerLayout and a
 * plain View, with no view model or bound variables. Static inflate and bind overloads create an
 * instance from a LayoutInflater or from an existing view, and all of them route through the
 * library's inflateInternal or bind with that layout id.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class LayoutAdapterRecommendHeaderSktBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * This view is typed only as View, so callers need a cast to reach any subclass methods.
   */
  @NonNull
  public final View headerSubtitle;

  public LayoutAdapterRecommendHeaderSktBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerLayout shimmerLayout, View headerSubtitle) {
    // Both view fields are set once here and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.headerSubtitle = headerSubtitle;
  }

  @NonNull
  public static LayoutAdapterRecommendHeaderSktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdapterRecommendHeaderSktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdapterRecommendHeaderSktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdapterRecommendHeaderSktBinding>inflateInternal(inflater, R.layout.layout_adapter_recommend_header_skt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAdapterRecommendHeaderSktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<LayoutAdapterRecommendHeaderSktBinding>inflateInternal(inflater, R.layout.layout_adapter_recommend_header_skt, null, false, component);
  }

  public static LayoutAdapterRecommendHeaderSktBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdapterRecommendHeaderSktBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (LayoutAdapterRecommendHeaderSktBinding)bind(component, view, R.layout.layout_adapter_recommend_header_skt);
  }
}
