/*
 * Gives callers typed references to the views of the video controller layout, including the app's
 * BatteryView, BounceNestedScrollView, OverScrollLayout and SpringBackRecyclerView, plus
 * ENDownloadView and ENPlayView from moe.codeest.enviews. The inflate overloads inflate
 * R.layout.layout_video_controller through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a tree that is already inflated. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(). Every path ends in a concrete subclass whose constructor
 * assigns the final view fields once, from an array that the subclass fills from the layout.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.widget.view.BatteryView;
import com.galnovik.ss.widget.view.BounceNestedScrollView;
import com.galnovik.ss.widget.view.OverScrollLayout;
import com.galnovik.ss.widget.view.SpringBackRecyclerView;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public abstract class LayoutVideoControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final MaterialTextView current;

  @NonNull
  public final AppCompatImageView fullscreen;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final LinearLayoutCompat layoutTop;

  /**
   * The concrete subclass casts slot 16 to ENDownloadView. If the layout element with that id is
   * another class, construction fails with ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final AppCompatImageView lockScreen;

  @NonNull
  public final AppCompatSeekBar progress;

  /**
   * Slot 15 is cast to ENPlayView. The layout element must be that class or a subclass.
   */
  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView total;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final TextView batteryCap;

  /**
   * Slot 8 is cast to the app's BatteryView. The layout must declare that class for this id, or
   * construction throws ClassCastException.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final LinearLayoutCompat btnBackward;

  @NonNull
  public final LinearLayoutCompat btnFastForward;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final AppCompatImageView castVideo;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TextView episodeListButton;

  /**
   * Slot 29 is cast to BounceNestedScrollView. It is typed narrowly so callers can reach that
   * class's own methods without casting.
   */
  @NonNull
  public final BounceNestedScrollView episodeListGroup;

  @NonNull
  public final MaterialTextView fastForwardTipText;

  @NonNull
  public final LinearLayoutCompat multiSpeedTipContainer;

  @NonNull
  public final MaterialTextView netState;

  @NonNull
  public final RecyclerView nodeList;

  /**
   * The outermost FrameLayout of the layout, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView scaleButton;

  /**
   * scaleGroup and speedGroup share the OverScrollLayout type, and scaleList and speedList share
   * SpringBackRecyclerView. A swap between either pair would still compile.
   */
  @NonNull
  public final OverScrollLayout scaleGroup;

  @NonNull
  public final SpringBackRecyclerView scaleList;

  @NonNull
  public final TextView speedButton;

  @NonNull
  public final OverScrollLayout speedGroup;

  @NonNull
  public final SpringBackRecyclerView speedList;

  @NonNull
  public final RelativeLayout statusBar;

  @NonNull
  public final MaterialTextView time;

  /**
   * The subclass passes its array slots positionally in exactly this parameter order. Many
   * parameters share a type, such as several MaterialTextView and LinearLayoutCompat views, so
   * reordering compiles yet binds the wrong view. Each argument ends up in the field of the same
   * name.
   */
  public LayoutVideoControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, ProgressBar bottomProgressBar, MaterialTextView current,
      AppCompatImageView fullscreen, LinearLayoutCompat layoutBottom,
      LinearLayoutCompat layoutTop, ENDownloadView loading, AppCompatImageView lockScreen,
      AppCompatSeekBar progress, ENPlayView start, FrameLayout surfaceContainer,
      RelativeLayout thumb, MaterialTextView title, MaterialTextView total, RelativeLayout bar,
      TextView batteryCap, BatteryView batteryView, LinearLayoutCompat btnBackward,
      LinearLayoutCompat btnFastForward, ImageView btnNext, AppCompatImageView castVideo,
      RecyclerView episodeList, TextView episodeListButton, BounceNestedScrollView episodeListGroup,
      MaterialTextView fastForwardTipText, LinearLayoutCompat multiSpeedTipContainer,
      MaterialTextView netState, RecyclerView nodeList, FrameLayout root, TextView scaleButton,
      OverScrollLayout scaleGroup, SpringBackRecyclerView scaleList, TextView speedButton,
      OverScrollLayout speedGroup, SpringBackRecyclerView speedList, RelativeLayout statusBar,
      MaterialTextView time) {
    // The base class must be set up with _root before any view field is assigned, because Java
    // requires super() to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomProgressBar = bottomProgressBar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.bar = bar;
    this.batteryCap = batteryCap;
    this.batteryView = batteryView;
    this.btnBackward = btnBackward;
    this.btnFastForward = btnFastForward;
    this.btnNext = btnNext;
    this.castVideo = castVideo;
    this.episodeList = episodeList;
    this.episodeListButton = episodeListButton;
    this.episodeListGroup = episodeListGroup;
    this.fastForwardTipText = fastForwardTipText;
    this.multiSpeedTipContainer = multiSpeedTipContainer;
    this.netState = netState;
    this.nodeList = nodeList;
    this.root = root;
    this.scaleButton = scaleButton;
    this.scaleGroup = scaleGroup;
    this.scaleList = scaleList;
    this.speedButton = speedButton;
    this.speedGroup = speedGroup;
    this.speedList = speedList;
    this.statusBar = statusBar;
    this.time = time;
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component so both inflate paths build the binding the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root is detached. The caller must add
    // binding.getRoot() to a container before it is shown.
    return ViewDataBinding.<LayoutVideoControllerBinding>inflateInternal(inflater, R.layout.layout_video_controller, null, false, component);
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the root's layout attributes be resolved against it even when
    // attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the tree is added to parent during inflation, so it must not be
    // added again.
    return ViewDataBinding.<LayoutVideoControllerBinding>inflateInternal(inflater, R.layout.layout_video_controller, parent, attachToParent, component);
  }

  public static LayoutVideoControllerBinding bind(@NonNull View view) {
    // The view must be the root of a layout_video_controller tree. The return value is not marked
    // @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view as this layout id and casts the result to this type.
    return (LayoutVideoControllerBinding)bind(component, view, R.layout.layout_video_controller);
  }
}
