/*
 * Typed handle for the recommend-banner layout, holding seven final view references that a
 * subclass supplies through the constructor. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_recommend_banner_item. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() before delegating, so every path goes through that one
 * layout id.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;

public abstract class LayoutRecommendBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final View pointView;

  @NonNull
  public final AppCompatImageView starImage;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView yearText;

  @NonNull
  public final LinearLayoutCompat indicatorContainer;

  /**
   * The views arrive in this fixed order and are stored unchanged. A subclass must keep the order
   * because several arguments share a type: swapping titleText, subtitleText and yearText would
   * still compile but point each field at the wrong text view.
   */
  public LayoutRecommendBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bannerImage, View pointView, AppCompatImageView starImage,
      MaterialTextView subtitleText, MaterialTextView titleText, MaterialTextView yearText,
      LinearLayoutCompat indicatorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.pointView = pointView;
    this.starImage = starImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.yearText = yearText;
    this.indicatorContainer = indicatorContainer;
  }

  @NonNull
  public static LayoutRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which calls inflateInternal with a null
    // parent and attachToRoot false, so the new view is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendBannerItemBinding>inflateInternal(inflater, R.layout.layout_recommend_banner_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendBannerItemBinding>inflateInternal(inflater, R.layout.layout_recommend_banner_item, null, false, component);
  }

  public static LayoutRecommendBannerItemBinding bind(@NonNull View view) {
    // The cast in the two-argument overload assumes the view was inflated from
    // layout_recommend_banner_item, the layout id that is passed along to the library's bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRecommendBannerItemBinding)bind(component, view, R.layout.layout_recommend_banner_item);
  }
}
