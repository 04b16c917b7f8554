/*
 * Exposes the views of the activity_history layout together with a bindable HistoryViewModel. It
 * also provides static entry points that inflate the layout or find the binding of an existing
 * view. The factory methods funnel into ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_history, and the non-deprecated ones supply DataBindingUtil's default
 * component. A caller hands over the model through setViewModel, which the concrete subclass
 * implements. The subclass then drives the visibility of the empty container and the refresh
 * layout from the model's state. getViewModel returns whatever was last set, possibly null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.history.HistoryViewModel;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * 历史记录列表界面
 */
@SuppressWarnings("deprecation")
public abstract class ActivityHistoryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarContainer;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat btnBack;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnBackIcon;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat btnMultiSelect;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnMultiSelectText;
  /**
   * Its visibility comes from the first element of the view model's state pair, and refreshLayout
   * always gets the opposite value.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat emptyContainer;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyList;
  @NonNull
  public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnClearAll;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnClearSelected;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat multiSelectController;
  @NonNull
  public final android.view.View multiSelectShadow;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolBar;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView toolBarTitle;
  /**
   * Written by setViewModel and read by the subclass each time bindings run. Assigning it directly
   * skips the dirty flag and the rebind request, so the views would not follow.
   */
  @Bindable
  public HistoryViewModel mViewModel;

  /**
   * Fourteen views arrive in parameter order, which differs from the slot order in the subclass's
   * binding array. The subclass passes _localFieldCount as 1, reserving one observed slot for the
   * state LiveData.
   */
  public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarContainer, LinearLayoutCompat btnBack, AppCompatImageView btnBackIcon,
      LinearLayoutCompat btnMultiSelect, MaterialTextView btnMultiSelectText,
      LinearLayoutCompat emptyContainer, RecyclerView historyList,
      SmoothRefreshLayout refreshLayout, MaterialTextView btnClearAll,
      MaterialTextView btnClearSelected, LinearLayoutCompat multiSelectController,
      View multiSelectShadow, Toolbar toolBar, MaterialTextView toolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarContainer = appBarContainer;
    this.btnBack = btnBack;
    this.btnBackIcon = btnBackIcon;
    this.btnMultiSelect = btnMultiSelect;
    this.btnMultiSelectText = btnMultiSelectText;
    this.emptyContainer = emptyContainer;
    this.historyList = historyList;
    this.refreshLayout = refreshLayout;
    this.btnClearAll = btnClearAll;
    this.btnClearSelected = btnClearSelected;
    this.multiSelectController = multiSelectController;
    this.multiSelectShadow = multiSelectShadow;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  /**
   * Looks up the binding of an activity_history view using the default component.
   */
  public static ActivityHistoryBinding findByView(@NonNull View view) {
    return findByViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #findByView(View)}
   */
  @Deprecated
  public static ActivityHistoryBinding findByViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHistoryBinding) bind(component, view, R.layout.activity_history);
  }

  @NonNull
  public static ActivityHistoryBinding createFrom(@NonNull LayoutInflater inflater) {
    return createWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryBinding createAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup view, boolean attach) {
    return createAttachedWithComponent(inflater, view, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #createAttached(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityHistoryBinding createAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup view, boolean attach, @Nullable Object component) {
    // When attach is true, the root is added to the given parent; otherwise the parent only
    // provides layout parameters.
    return inflateInternal(inflater, R.layout.activity_history, view, attach, component);
  }

  /**
   * @deprecated Use {@link #createFrom(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityHistoryBinding createWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  /**
   * Null before any setViewModel call, or after null is passed to it.
   */
  public @Nullable HistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x2, notifies property id 1 and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);
}
