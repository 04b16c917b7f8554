/*
 * Typed handle for the series player layout, holding 57 final view references of many widget
 * types, including three project view classes and one from the enviews library. The constructor
 * stores each argument in the field of the same name. The static inflate and bind overloads all
 * route through R.layout.layout_series_player, and the short forms first add
 * DataBindingUtil.getDefaultComponent(). Many arguments share a type, so their position is the
 * only link between a view and its field.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.widget.view.BatteryView;
import com.galnovik.ss.widget.view.BounceNestedScrollView;
import com.galnovik.ss.widget.view.SpringBackRecyclerView;

import moe.codeest.enviews.ENDownloadView;

public abstract class LayoutSeriesPlayerBinding extends ViewDataBinding {
  /**
   * Filled from slot 32, the view with id back; backTinyButton below comes from back_tiny at slot
   * 23, which is a different view.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backTinyButton;

  /**
   * A plain ProgressBar from bottom_progressbar at slot 22, separate from the SeekBar progressBar
   * further down, which comes from progress at slot 8.
   */
  @NonNull
  public final ProgressBar bottomProgressBar;

  /**
   * Comes from current at slot 7; totalTimeText comes from total at slot 9.
   */
  @NonNull
  public final TextView currentTimeText;

  /**
   * The ImageView fullscreen at slot 11; fullScreenContainer, spelled with a capital S, is the
   * LinearLayoutCompat player_full_screen_container at slot 10.
   */
  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutBottomControlContainer;

  @NonNull
  public final LinearLayoutCompat layoutBottomControlLeftContainer;

  @NonNull
  public final LinearLayoutCompat layoutBottomControlRightContainer;

  @NonNull
  public final LinearLayoutCompat layoutBottomProgressContainer;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutTopControlBar;

  @NonNull
  public final ConstraintLayout layoutTopStatusBar;

  /**
   * An ENDownloadView from the enviews library, bound to the id loading at slot 42.
   */
  @NonNull
  public final ENDownloadView loadingView;

  @NonNull
  public final ImageView lockScreenButton;

  @NonNull
  public final LinearLayoutCompat playerBackContainer;

  /**
   * Project view type BatteryView from player_battery at slot 29; powerShowText comes from
   * player_power_show at slot 28.
   */
  @NonNull
  public final BatteryView batteryView;

  /**
   * backwardButton, dlnaButton, fastForwardButton and settingsMenuButton are LinearLayoutCompat
   * containers rather than image views. dlnaIcon (slot 35) and settingsMenuIcon (slot 37) hold the
   * ImageViews with ids player_dlna_icon and player_btn_settings_menu_icon.
   */
  @NonNull
  public final LinearLayoutCompat backwardButton;

  @NonNull
  public final LinearLayoutCompat dlnaButton;

  @NonNull
  public final LinearLayoutCompat fastForwardButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final LinearLayoutCompat settingsMenuButton;

  @NonNull
  public final ImageView settingsMenuIcon;

  /**
   * Comes from player_btn_video_control at slot 6, while secondaryPlayButton comes from
   * player_btn_video_control2 at slot 14; both are ImageViews.
   */
  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView secondaryPlayButton;

  @NonNull
  public final ImageView dlnaIcon;

  /**
   * A BounceNestedScrollView from player_episode_container at slot 51; episodeList uses slot 53
   * and nodeList uses slot 52.
   */
  @NonNull
  public final BounceNestedScrollView episodeContainer;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TextView episodeListButton;

  @NonNull
  public final MaterialTextView fastForwardTipText;

  @NonNull
  public final LinearLayoutCompat fullScreenContainer;

  @NonNull
  public final MaterialTextView netStateText;

  @NonNull
  public final MaterialTextView layoutTimeText;

  @NonNull
  public final LinearLayoutCompat lockerContainer;

  @NonNull
  public final MaterialTextView lockerStateTip;

  @NonNull
  public final LinearLayoutCompat multiSpeedTipContainer;

  @NonNull
  public final RecyclerView nodeList;

  @NonNull
  public final MaterialTextView noticeTextView;

  @NonNull
  public final LinearLayoutCompat pauseStateContainer;

  @NonNull
  public final MaterialTextView pauseStateTip;

  @NonNull
  public final ImageView pauseTipImage;

  @NonNull
  public final TextView powerShowText;

  @NonNull
  public final TextView scaleButton;

  /**
   * A SpringBackRecyclerView from player_scale_list at slot 57, with scaleListContainer at slot
   * 56; speedList and speedListContainer use slots 55 and 54 in the same way.
   */
  @NonNull
  public final SpringBackRecyclerView scaleList;

  @NonNull
  public final LinearLayoutCompat scaleListContainer;

  @NonNull
  public final TextView speedButton;

  @NonNull
  public final SpringBackRecyclerView speedList;

  @NonNull
  public final LinearLayoutCompat speedListContainer;

  @NonNull
  public final MaterialTextView stateTip;

  @NonNull
  public final LinearLayoutCompat stateTipContainer;

  /**
   * Comes from player_thumb_image at slot 3, while thumbContainer is the RelativeLayout with id
   * thumb at slot 2.
   */
  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView smallCloseButton;

  /**
   * The FrameLayout surface_container, slot 1, the first id in the subclass's table.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumbContainer;

  /**
   * The MaterialTextView with id title at slot 33.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * The parameter order follows this class's field order, not the order of ids in the subclass
   * table, so the subclass reads slots out of sequence (32, 23, 22, 7 and so on) to match it.
   */
  public LayoutSeriesPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView backTinyButton, ProgressBar bottomProgressBar,
      TextView currentTimeText, ImageView fullscreenButton, LinearLayout layoutBottom,
      RelativeLayout layoutBottomControlContainer,
      LinearLayoutCompat layoutBottomControlLeftContainer,
      LinearLayoutCompat layoutBottomControlRightContainer,
      LinearLayoutCompat layoutBottomProgressContainer, LinearLayout layoutTop,
      RelativeLayout layoutTopControlBar, ConstraintLayout layoutTopStatusBar,
      ENDownloadView loadingView, ImageView lockScreenButton, LinearLayoutCompat playerBackContainer,
      BatteryView batteryView, LinearLayoutCompat backwardButton, LinearLayoutCompat dlnaButton,
      LinearLayoutCompat fastForwardButton, ImageView nextButton,
      LinearLayoutCompat settingsMenuButton, ImageView settingsMenuIcon, ImageView playButton,
      ImageView secondaryPlayButton, ImageView dlnaIcon, BounceNestedScrollView episodeContainer,
      RecyclerView episodeList, TextView episodeListButton, MaterialTextView fastForwardTipText,
      LinearLayoutCompat fullScreenContainer, MaterialTextView netStateText,
      MaterialTextView layoutTimeText, LinearLayoutCompat lockerContainer,
      MaterialTextView lockerStateTip, LinearLayoutCompat multiSpeedTipContainer,
      RecyclerView nodeList, MaterialTextView noticeTextView, LinearLayoutCompat pauseStateContainer,
      MaterialTextView pauseStateTip, ImageView pauseTipImage, TextView powerShowText,
      TextView scaleButton, SpringBackRecyclerView scaleList,
      LinearLayoutCompat scaleListContainer, TextView speedButton,
      SpringBackRecyclerView speedList, LinearLayoutCompat speedListContainer,
      MaterialTextView stateTip, LinearLayoutCompat stateTipContainer, ImageView thumbImage,
      SeekBar progressBar, ImageView smallCloseButton, FrameLayout surfaceContainer,
      RelativeLayout thumbContainer, MaterialTextView titleText, TextView totalTimeText) {
    // The subclass passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backTinyButton = backTinyButton;
    this.bottomProgressBar = bottomProgressBar;
    this.currentTimeText = currentTimeText;
    this.fullscreenButton = fullscreenButton;
    this.layoutBottom = layoutBottom;
    this.layoutBottomControlContainer = layoutBottomControlContainer;
    this.layoutBottomControlLeftContainer = layoutBottomControlLeftContainer;
    this.layoutBottomControlRightContainer = layoutBottomControlRightContainer;
    this.layoutBottomProgressContainer = layoutBottomProgressContainer;
    this.layoutTop = layoutTop;
    this.layoutTopControlBar = layoutTopControlBar;
    this.layoutTopStatusBar = layoutTopStatusBar;
    this.loadingView = loadingView;
    this.lockScreenButton = lockScreenButton;
    this.playerBackContainer = playerBackContainer;
    this.batteryView = batteryView;
    this.backwardButton = backwardButton;
    this.dlnaButton = dlnaButton;
    this.fastForwardButton = fastForwardButton;
    this.nextButton = nextButton;
    this.settingsMenuButton = settingsMenuButton;
    this.settingsMenuIcon = settingsMenuIcon;
    this.playButton = playButton;
    this.secondaryPlayButton = secondaryPlayButton;
    this.dlnaIcon = dlnaIcon;
    this.episodeContainer = episodeContainer;
    this.episodeList = episodeList;
    this.episodeListButton = episodeListButton;
    this.fastForwardTipText = fastForwardTipText;
    this.fullScreenContainer = fullScreenContainer;
    this.netStateText = netStateText;
    this.layoutTimeText = layoutTimeText;
    this.lockerContainer = lockerContainer;
    this.lockerStateTip = lockerStateTip;
    this.multiSpeedTipContainer = multiSpeedTipContainer;
    this.nodeList = nodeList;
    this.noticeTextView = noticeTextView;
    this.pauseStateContainer = pauseStateContainer;
    this.pauseStateTip = pauseStateTip;
    this.pauseTipImage = pauseTipImage;
    this.powerShowText = powerShowText;
    this.scaleButton = scaleButton;
    this.scaleList = scaleList;
    this.scaleListContainer = scaleListContainer;
    this.speedButton = speedButton;
    this.speedList = speedList;
    this.speedListContainer = speedListContainer;
    this.stateTip = stateTip;
    this.stateTipContainer = stateTipContainer;
    this.thumbImage = thumbImage;
    this.progressBar = progressBar;
    this.smallCloseButton = smallCloseButton;
    this.surfaceContainer = surfaceContainer;
    this.thumbContainer = thumbContainer;
    this.titleText = titleText;
    this.totalTimeText = totalTimeText;
  }

  @NonNull
  public static LayoutSeriesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here with the same layout id, so the returned object is whatever
    // binding the library builds for that layout.
    return ViewDataBinding.<LayoutSeriesPlayerBinding>inflateInternal(inflater, R.layout.layout_series_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSeriesPlayerBinding>inflateInternal(inflater, R.layout.layout_series_player, null, false, component);
  }

  public static LayoutSeriesPlayerBinding bind(@NonNull View view) {
    // The cast in the two-argument overload assumes the view was inflated from
    // layout_series_player.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSeriesPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSeriesPlayerBinding)bind(component, view, R.layout.layout_series_player);
  }
}
