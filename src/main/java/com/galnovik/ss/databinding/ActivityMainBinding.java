/*
 * Gives typed access to the activity_main views: a ViewPager2, a bubble navigation bar and four
 * toggle tabs. It also provides static entry points that inflate R.layout.activity_main or find
 * the binding of an existing view. The public factories pass DataBindingUtil's default component
 * to the deprecated variants, which call ViewDataBinding's bind or inflateInternal. No variables
 * are declared, so callers use only the view fields, which the constructor assigns once.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.galnovik.ss.R;

@SuppressWarnings("deprecation")
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.gauravk.bubblenavigation.BubbleNavigationLinearView bottomNavigationBar;
  @NonNull
  public final com.gauravk.bubblenavigation.BubbleToggleView tabCategory;
  @NonNull
  public final com.gauravk.bubblenavigation.BubbleToggleView tabHome;
  @NonNull
  public final com.gauravk.bubblenavigation.BubbleToggleView tabMine;
  @NonNull
  public final com.gauravk.bubblenavigation.BubbleToggleView tabSourceManage;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The concrete subclass passes views cast from its binding array. Parameter order here differs
   * from slot order there, so the two must be changed together.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleNavigationLinearView bottomNavigationBar, BubbleToggleView tabCategory,
      BubbleToggleView tabHome, BubbleToggleView tabMine, BubbleToggleView tabSourceManage,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.tabCategory = tabCategory;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabSourceManage = tabSourceManage;
    this.viewPager = viewPager;
  }

  /**
   * Returns the binding held by a view inflated from activity_main.
   */
  public static ActivityMainBinding findByView(@NonNull View view) {
    return findByViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #findByView(View)}
   */
  @Deprecated
  public static ActivityMainBinding findByViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
  }

  @NonNull
  public static ActivityMainBinding createFrom(@NonNull LayoutInflater inflater) {
    return createWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding createAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup view, boolean attach) {
    // attach decides whether the root is added to the parent or only takes its layout parameters.
    return createAttachedWithComponent(inflater, view, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #createAttached(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding createAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup view, boolean attach, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_main, view, attach, component);
  }

  /**
   * @deprecated Use {@link #createFrom(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding createWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root.
    return inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
