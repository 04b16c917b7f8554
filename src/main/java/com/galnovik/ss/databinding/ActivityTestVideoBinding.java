/*
 * Gives typed access to the single StandardGSYVideoPlayer view in the activity_test_video layout.
 * The inflate overloads pass R.layout.activity_test_video to ViewDataBinding.inflateInternal. The
 * bind overloads pass the same id to ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks up the player and hands it to
 * the constructor, which stores it in a final field.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Abstract so that the layout-specific subclass does the lookup; callers reach the player through
 * testPlayer.
 */
public abstract class ActivityTestVideoBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer testPlayer;

  /**
   * The subclass passes zero observable fields, because this layout binds no data.
   */
  public ActivityTestVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer testPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testPlayer = testPlayer;
  }

  @NonNull
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must place the returned detached root, for example through setContentView.
    return ViewDataBinding.<ActivityTestVideoBinding>inflateInternal(inflater, R.layout.activity_test_video, null, false, component);
  }

  @NonNull
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so the parent's layout parameters apply to the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestVideoBinding>inflateInternal(inflater, R.layout.activity_test_video, parent, attachToParent, component);
  }

  public static ActivityTestVideoBinding bind(@NonNull View view) {
    // Wraps a player layout already inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTestVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree built from activity_test_video.
    return (ActivityTestVideoBinding)bind(component, view, R.layout.activity_test_video);
  }
}
