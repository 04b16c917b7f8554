/*
 * Resolves layout keys to generated ViewDataBinding subclasses for the androidx data-binding
 * library by extending DataBinderMapper. A static SparseIntArray turns each of 33 R.layout keys
 * into a small local constant, and getDataBinder switches on that constant to build the matching
 * binding class once it has checked that the root view's tag is a String. Two nested holder
 * classes keep reverse tables: a String-to-int map read by getLayoutId and an int-to-String table
 * read by convertBrIdToString. Each holder fills its table in its own static initializer on first
 * use. collectDependencies returns three further mappers.
 */
package com.galnovik.ss;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.databinding.ActivityAboutBindingImpl;
import com.galnovik.ss.databinding.ActivityDetailBindingImpl;
import com.galnovik.ss.databinding.ActivityEditSourceBindingImpl;
import com.galnovik.ss.databinding.ActivityHistoryBindingImpl;
import com.galnovik.ss.databinding.ActivityMainBindingImpl;
import com.galnovik.ss.databinding.ActivityScreenCastBindingImpl;
import com.galnovik.ss.databinding.ActivitySearchBindingImpl;
import com.galnovik.ss.databinding.ActivitySeeMoreBindingImpl;
import com.galnovik.ss.databinding.ActivitySplashBindingImpl;
import com.galnovik.ss.databinding.ActivityTestVideoBindingImpl;
import com.galnovik.ss.databinding.ActivityUpdateBindingImpl;
import com.galnovik.ss.databinding.ActivityUserAgreementBindingImpl;
import com.galnovik.ss.databinding.FragmentCategoryBindingImpl;
import com.galnovik.ss.databinding.FragmentCategoryListBindingImpl;
import com.galnovik.ss.databinding.FragmentGroupBindingImpl;
import com.galnovik.ss.databinding.FragmentMineBindingImpl;
import com.galnovik.ss.databinding.FragmentPageBindingImpl;
import com.galnovik.ss.databinding.FragmentSearchMainBindingImpl;
import com.galnovik.ss.databinding.FragmentSearchResultBindingImpl;
import com.galnovik.ss.databinding.FragmentVideoSourceBindingImpl;
import com.galnovik.ss.databinding.LayoutAdapterRecommendHeaderSktBindingImpl;
import com.galnovik.ss.databinding.LayoutCommonRecyLoadMoreBindingImpl;
import com.galnovik.ss.databinding.LayoutDetailBaseContainerBindingImpl;
import com.galnovik.ss.databinding.LayoutDetailGridBottomSheetBindingImpl;
import com.galnovik.ss.databinding.LayoutDetailInfoDialogBindingImpl;
import com.galnovik.ss.databinding.LayoutDialogCastBindingImpl;
import com.galnovik.ss.databinding.LayoutFilterDialogBindingImpl;
import com.galnovik.ss.databinding.LayoutOptionsDialogBindingImpl;
import com.galnovik.ss.databinding.LayoutRecentItemBindingImpl;
import com.galnovik.ss.databinding.LayoutRecommendBannerItemBindingImpl;
import com.galnovik.ss.databinding.LayoutSeriesPlayerBindingImpl;
import com.galnovik.ss.databinding.LayoutSwitchSourceDialogBindingImpl;
import com.galnovik.ss.databinding.LayoutVideoControllerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import codec.ExceptionMessages;
import codec.LayoutIdRegistrar;
import strings.StringDecoder;

/**
 * Each layout needs three matching entries kept in step: a LAYOUT_ constant, a put in the static
 * block below, and a case in getDataBinder(View). A layout that has a constant and a put but no
 * case makes that method return null. A case whose constant is never put is never reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as not registered. A constant of 0 would make its layout look unknown.
   */
  public static final int LAYOUT_ACTIVITYABOUT = 1;

  public static final int LAYOUT_ACTIVITYDETAIL = 2;

  public static final int LAYOUT_ACTIVITYEDITSOURCE = 3;

  public static final int LAYOUT_ACTIVITYHISTORY = 4;

  public static final int LAYOUT_ACTIVITYMAIN = 5;

  public static final int LAYOUT_ACTIVITYSCREENCAST = 6;

  public static final int LAYOUT_ACTIVITYSEARCH = 7;

  public static final int LAYOUT_ACTIVITYSEEMORE = 8;

  public static final int LAYOUT_ACTIVITYSPLASH = 9;

  public static final int LAYOUT_ACTIVITYTESTVIDEO = 10;

  public static final int LAYOUT_ACTIVITYUPDATE = 11;

  public static final int LAYOUT_ACTIVITYUSERAGREEMENT = 12;

  public static final int LAYOUT_FRAGMENTCATEGORY = 13;

  public static final int LAYOUT_FRAGMENTCATEGORYLIST = 14;

  public static final int LAYOUT_FRAGMENTGROUP = 15;

  public static final int LAYOUT_FRAGMENTMINE = 16;

  public static final int LAYOUT_FRAGMENTPAGE = 17;

  public static final int LAYOUT_FRAGMENTSEARCHMAIN = 18;

  public static final int LAYOUT_FRAGMENTSEARCHRESULT = 19;

  public static final int LAYOUT_FRAGMENTVIDEOSOURCE = 20;

  /**
   * Constants 21 to 33 cover the layout_ group. The lookup depends only on each key-value pair, so
   * the order of these declarations and of the puts below does not change any result.
   */
  public static final int LAYOUT_LAYOUTADAPTERRECOMMENDHEADERSKT = 21;

  public static final int LAYOUT_LAYOUTCOMMONRECYLOADMORE = 22;

  public static final int LAYOUT_LAYOUTDETAILBASECONTAINER = 23;

  public static final int LAYOUT_LAYOUTDETAILGRIDBOTTOMSHEET = 24;

  public static final int LAYOUT_LAYOUTDETAILINFODIALOG = 25;

  public static final int LAYOUT_LAYOUTDIALOGCAST = 26;

  public static final int LAYOUT_LAYOUTFILTERDIALOG = 27;

  public static final int LAYOUT_LAYOUTOPTIONSDIALOG = 28;

  public static final int LAYOUT_LAYOUTRECENTITEM = 29;

  public static final int LAYOUT_LAYOUTRECOMMENDBANNERITEM = 30;

  public static final int LAYOUT_LAYOUTSERIESPLAYER = 31;

  public static final int LAYOUT_LAYOUTSWITCHSOURCEDIALOG = 32;

  public static final int LAYOUT_LAYOUTVIDEOCONTROLLER = 33;

  /**
   * The initial capacity of 33 equals the number of puts below. The table is filled in the static
   * block during class initialization, which the language completes before any method of this
   * class runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout key with its constant. For example, R.layout.fragment_page goes to
    // 17, and the switch in getDataBinder turns 17 into a new FragmentPageBindingImpl. Putting the
    // same key twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_source, LAYOUT_ACTIVITYEDITSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_cast, LAYOUT_ACTIVITYSCREENCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_more, LAYOUT_ACTIVITYSEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_video, LAYOUT_ACTIVITYTESTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_list, LAYOUT_FRAGMENTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_main, LAYOUT_FRAGMENTSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_source, LAYOUT_FRAGMENTVIDEOSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_adapter_recommend_header_skt, LAYOUT_LAYOUTADAPTERRECOMMENDHEADERSKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_recy_load_more, LAYOUT_LAYOUTCOMMONRECYLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_base_container, LAYOUT_LAYOUTDETAILBASECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_grid_bottom_sheet, LAYOUT_LAYOUTDETAILGRIDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_info_dialog, LAYOUT_LAYOUTDETAILINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_cast, LAYOUT_LAYOUTDIALOGCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_dialog, LAYOUT_LAYOUTFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_options_dialog, LAYOUT_LAYOUTOPTIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recent_item, LAYOUT_LAYOUTRECENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_banner_item, LAYOUT_LAYOUTRECOMMENDBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_series_player, LAYOUT_LAYOUTSERIESPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_switch_source_dialog, LAYOUT_LAYOUTSWITCHSOURCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_controller, LAYOUT_LAYOUTVIDEOCONTROLLER);
  }

  /**
   * Single-root variant: returns a new binding when layoutId is registered and null when it is
   * not. It throws when a registered root's tag is missing or is not a String. component is handed
   * unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key that was never put. An id outside the 33 keys
    // therefore arrives as 0, skips the whole block and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the key was found, since every constant put into the table lies
    // between 1 and 33.
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so an unregistered view with no tag returns
      // null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a registered layout a missing tag is treated as an error, not a miss: a
        // RuntimeException carrying text from StringDecoder is thrown instead of returning null.
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      // Each constant from 1 to 33 has its own case below, and each case either returns or throws,
      // so control never falls through from one case into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Only a String tag is accepted. Any other tag type skips construction and reaches the
          // throw below.
          if(tag instanceof String) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The exception message comes from ExceptionMessages.format, which is passed the
          // offending tag. The same return-or-throw pattern repeats in every later case.
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if(tag instanceof String) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYEDITSOURCE: {
          if(tag instanceof String) {
            return new ActivityEditSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if(tag instanceof String) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        // Same check as above. A layout_main root tagged with, say, an Integer throws
        // IllegalArgumentException here instead of getting an ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if(tag instanceof String) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYSCREENCAST: {
          if(tag instanceof String) {
            return new ActivityScreenCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if(tag instanceof String) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYSEEMORE: {
          if(tag instanceof String) {
            return new ActivitySeeMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if(tag instanceof String) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYTESTVIDEO: {
          if(tag instanceof String) {
            return new ActivityTestVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if(tag instanceof String) {
            return new ActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if(tag instanceof String) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if(tag instanceof String) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTCATEGORYLIST: {
          if(tag instanceof String) {
            return new FragmentCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTGROUP: {
          if(tag instanceof String) {
            return new FragmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTMINE: {
          if(tag instanceof String) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTPAGE: {
          if(tag instanceof String) {
            return new FragmentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTSEARCHMAIN: {
          if(tag instanceof String) {
            return new FragmentSearchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if(tag instanceof String) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        // Constant 20 closes the fragment group; the cases after it handle the layout_ group, 21
        // to 33.
        case  LAYOUT_FRAGMENTVIDEOSOURCE: {
          if(tag instanceof String) {
            return new FragmentVideoSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTADAPTERRECOMMENDHEADERSKT: {
          if(tag instanceof String) {
            return new LayoutAdapterRecommendHeaderSktBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTCOMMONRECYLOADMORE: {
          if(tag instanceof String) {
            return new LayoutCommonRecyLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTDETAILBASECONTAINER: {
          if(tag instanceof String) {
            return new LayoutDetailBaseContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTDETAILGRIDBOTTOMSHEET: {
          if(tag instanceof String) {
            return new LayoutDetailGridBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTDETAILINFODIALOG: {
          if(tag instanceof String) {
            return new LayoutDetailInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTDIALOGCAST: {
          if(tag instanceof String) {
            return new LayoutDialogCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTFILTERDIALOG: {
          if(tag instanceof String) {
            return new LayoutFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTOPTIONSDIALOG: {
          if(tag instanceof String) {
            return new LayoutOptionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTRECENTITEM: {
          if(tag instanceof String) {
            return new LayoutRecentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTRECOMMENDBANNERITEM: {
          if(tag instanceof String) {
            return new LayoutRecommendBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTSERIESPLAYER: {
          if(tag instanceof String) {
            return new LayoutSeriesPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTSWITCHSOURCEDIALOG: {
          if(tag instanceof String) {
            return new LayoutSwitchSourceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
        // Last case, constant 33. A layout added with constant 34 needs its own case here as well
        // as a constant and a put, or its lookup would pass the positive check and then return
        // null.
        case  LAYOUT_LAYOUTVIDEOCONTROLLER: {
          if(tag instanceof String) {
            return new LayoutVideoControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ExceptionMessages.format("", ""
              , new StringBuilder(), tag));
        }
      }
    }
    // Reached when the looked-up value is 0, or when the value matches none of the cases. Null
    // here tells the caller that this mapper built no binding for layoutId.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null. For a registered layoutId only views[0]
   * is examined, and a null tag on it throws. Every path that does not throw returns null, because
   * no binding is constructed in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard runs before views[0] is read, so a zero-length array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-for-absent rule as in the single-view overload: an unregistered layoutId skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] must be non-null here, since getTag is called on it directly. Later elements of
      // the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
    }
    // Returned both for unregistered ids and for registered ones whose first view has a non-null
    // tag.
    return null;
  }

  /**
   * Reverse lookup from a string key to an int, with 0 meaning unknown, the same sentinel the
   * forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so a null query does not trigger
    // that class's initialization.
    if(tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers its static initializer, so the whole
    // nested register chain runs during the first non-null call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit test. An
    // unknown tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small int id to a string held in InnerBrLookup. The static block there puts only ids 0
   * and 1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key never put, so localId 2 or -1, for example, yields
    // null rather than an exception. The result is passed straight through, null included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. A new list holding three new mapper instances is
   * built on every call, so two calls never return the same list object.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below. Adding another dependency only needs another add,
    // since ArrayList grows past its initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galnovik.ss.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: as a static nested class it is initialized on the first access to sKeys, not
   * when the outer class is loaded, so the decoding below is deferred until convertBrIdToString
   * first runs.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 2 matches the two puts in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys 0 and 1 are the only entries put here. Their values are computed once, by
      // StringDecoder.decode, when this holder initializes.
      sKeys.put(0, StringDecoder.decode("", ""));
      sKeys.put(1, StringDecoder.decode("", ""));
    }
  }

  /**
   * Holder for the string-to-int map read by getLayoutId. Its initializer runs on the first access
   * to sKeys, so building the map is deferred until then.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for 33 entries, the number of layouts in INTERNAL_LAYOUT_ID_LOOKUP. The same map
     * object is also passed into every register call below, so its final contents depend on
     * register as well as on the one explicit put.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Java evaluates arguments before the call they belong to, so the innermost register call,
      // for activity_about with a StringDecoder result as its third argument, runs first. Each
      // outer call then receives the previous call's return as its third argument and sKeys as its
      // second. The 32 calls visit the keys from activity_about up to layout_switch_source_dialog.
      // The outermost call's return becomes the key of the single explicit put, whose value is
      // layout_video_controller.
      sKeys.put(LayoutIdRegistrar.register(R.layout.layout_switch_source_dialog, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_series_player, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_recommend_banner_item, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_recent_item, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_options_dialog, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_filter_dialog, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_dialog_cast, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_detail_info_dialog, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_detail_grid_bottom_sheet, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_detail_base_container, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_common_recy_load_more, sKeys,
          LayoutIdRegistrar.register(R.layout.layout_adapter_recommend_header_skt, sKeys,
          LayoutIdRegistrar.register(R.layout.fragment_video_source, sKeys,
          LayoutIdRegistrar.register(R.layout.fragment_search_result, sKeys,
          LayoutIdRegistrar.register(R.layout.fragment_search_main, sKeys,
          LayoutIdRegistrar.register(R.layout.fragment_page, sKeys,
          LayoutIdRegistrar.register(R.layout.fragment_mine, sKeys,
          LayoutIdRegistrar.register(R.layout.fragment_group, sKeys,
          LayoutIdRegistrar.register(R.layout.fragment_category_list, sKeys,
          LayoutIdRegistrar.register(R.layout.fragment_category, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_user_agreement, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_update, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_test_video, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_splash, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_see_more, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_search, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_screen_cast, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_main, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_history, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_edit_source, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_detail, sKeys,
          LayoutIdRegistrar.register(R.layout.activity_about, sKeys, StringDecoder.decode("", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          "", ""),
          R.layout.layout_video_controller);
    }
  }
}
