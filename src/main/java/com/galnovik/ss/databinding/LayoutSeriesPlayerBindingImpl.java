/*
 * Concrete binding for the series player layout. The static table assigns slots 1 to 57 to the
 * layout's view ids, mapBindings fills a 58-slot array from the inflated tree, and the array
 * constructor casts those slots into the parent's 57 fields. Each slot from 1 to 57 is passed to
 * exactly one parent field, and the root RelativeLayout from slot 0 is kept as mboundView0.
 * Binding state is a single long flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, all under the instance lock, and no view content changes along the way.
 */
package com.galnovik.ss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.R;

public class LayoutSeriesPlayerBindingImpl extends LayoutSeriesPlayerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With sIncludes null, mapBindings treats no view as an included layout.
        sIncludes = null;
        // Slots count up from 1 in table order. If the layout lacks one of these ids, its slot
        // stays null and the cast passes null into a field marked @NonNull.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surface_container, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.player_thumb_image, 3);
        sViewsWithIds.put(R.id.layout_bottom, 4);
        sViewsWithIds.put(R.id.layout_bottom_progress_container, 5);
        sViewsWithIds.put(R.id.player_btn_video_control, 6);
        sViewsWithIds.put(R.id.current, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.total, 9);
        sViewsWithIds.put(R.id.player_full_screen_container, 10);
        sViewsWithIds.put(R.id.fullscreen, 11);
        sViewsWithIds.put(R.id.layout_bottom_control_container, 12);
        sViewsWithIds.put(R.id.layout_bottom_control_left_container, 13);
        sViewsWithIds.put(R.id.player_btn_video_control2, 14);
        sViewsWithIds.put(R.id.player_btn_next, 15);
        sViewsWithIds.put(R.id.player_btn_backward, 16);
        sViewsWithIds.put(R.id.player_btn_fast_forward, 17);
        sViewsWithIds.put(R.id.layout_bottom_control_right_container, 18);
        sViewsWithIds.put(R.id.player_speed_button, 19);
        sViewsWithIds.put(R.id.player_scale_button, 20);
        sViewsWithIds.put(R.id.player_episode_list_button, 21);
        sViewsWithIds.put(R.id.bottom_progressbar, 22);
        sViewsWithIds.put(R.id.back_tiny, 23);
        sViewsWithIds.put(R.id.layout_top, 24);
        sViewsWithIds.put(R.id.layout_top_status_bar, 25);
        sViewsWithIds.put(R.id.player_layout_time, 26);
        sViewsWithIds.put(R.id.player_layout_net_state, 27);
        sViewsWithIds.put(R.id.player_power_show, 28);
        sViewsWithIds.put(R.id.player_battery, 29);
        sViewsWithIds.put(R.id.layout_top_control_bar, 30);
        sViewsWithIds.put(R.id.player_back_container, 31);
        sViewsWithIds.put(R.id.back, 32);
        sViewsWithIds.put(R.id.title, 33);
        sViewsWithIds.put(R.id.player_btn_dlna, 34);
        sViewsWithIds.put(R.id.player_dlna_icon, 35);
        sViewsWithIds.put(R.id.player_btn_settings_menu, 36);
        sViewsWithIds.put(R.id.player_btn_settings_menu_icon, 37);
        sViewsWithIds.put(R.id.player_multi_speed_tip_container, 38);
        sViewsWithIds.put(R.id.player_fast_forward_tip_text, 39);
        sViewsWithIds.put(R.id.player_notice_text_view, 40);
        sViewsWithIds.put(R.id.player_state_tip_container, 41);
        sViewsWithIds.put(R.id.loading, 42);
        sViewsWithIds.put(R.id.player_state_tip, 43);
        sViewsWithIds.put(R.id.player_pause_state_container, 44);
        sViewsWithIds.put(R.id.player_pause_tip_image, 45);
        sViewsWithIds.put(R.id.player_pause_state_tip, 46);
        sViewsWithIds.put(R.id.small_close, 47);
        sViewsWithIds.put(R.id.player_locker_container, 48);
        sViewsWithIds.put(R.id.lock_screen, 49);
        sViewsWithIds.put(R.id.player_locker_state_tip, 50);
        sViewsWithIds.put(R.id.player_episode_container, 51);
        sViewsWithIds.put(R.id.player_node_list, 52);
        sViewsWithIds.put(R.id.player_episode_list, 53);
        sViewsWithIds.put(R.id.player_speed_list_container, 54);
        sViewsWithIds.put(R.id.player_speed_list, 55);
        sViewsWithIds.put(R.id.player_scale_list_container, 56);
        sViewsWithIds.put(R.id.player_scale_list, 57);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    public LayoutSeriesPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is the 57 mapped ids plus index 0 for the root; for example, R.id.player_scale_list
        // maps to 57, the last index of a 58-long array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    public LayoutSeriesPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position into the parent constructor. For example, backButton comes
        // first and takes slot 32 because R.id.back maps to 32. Each cast must match the
        // view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (moe.codeest.enviews.ENDownloadView) bindings[42]
            , (android.widget.ImageView) bindings[49]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (com.galnovik.ss.widget.view.BatteryView) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (com.galnovik.ss.widget.view.BounceNestedScrollView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[50]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (com.galnovik.ss.widget.view.SpringBackRecyclerView) bindings[57]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[56]
            , (android.widget.TextView) bindings[19]
            , (com.galnovik.ss.widget.view.SpringBackRecyclerView) bindings[55]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[54]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            );
        // The parent declares no root field, so the root is kept here; the cast requires the
        // layout's top view to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the plain tag drops the marker that the data binding layout left on the root,
        // and setRootTag then links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java runs field initializers right after super() returns, so mDirtyFlags is all ones at
        // this point. invalidateAll narrows it to 0x1 and calls requestRebind, so
        // hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the flag in hasPendingBindings and executeBindings, so a read on
        // one thread sees a write made on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value, because the class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observable field is tracked, and this returns false
        // for any input.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset; the 57 view fields keep whatever state callers last gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
