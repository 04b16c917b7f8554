/*
 * Builds the concrete video controller binding. A constructor that takes only the root calls
 * mapBindings, which walks the tree and places each view in a 37-slot array using the slots in
 * sViewsWithIds. The array constructor then casts each slot to the parent's field type and passes
 * it up. A single dirty flag, guarded by the instance lock, is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings. The layout has no variables or observable
 * fields, so binding never writes to a view.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;

public class LayoutVideoControllerBindingImpl extends LayoutVideoControllerBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot from 1 to 36, with slot 0 kept for the root. Moving an id
        // to a different number must be matched by the index used in the array constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_container, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.video_controller_status_bar, 4);
        sViewsWithIds.put(R.id.video_controller_time, 5);
        sViewsWithIds.put(R.id.video_controller_net_state, 6);
        sViewsWithIds.put(R.id.video_Controller_battery_cap, 7);
        sViewsWithIds.put(R.id.video_controller_battery_view, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.video_controller_cast_video, 11);
        sViewsWithIds.put(R.id.video_controller_multi_speed_tip_container, 12);
        sViewsWithIds.put(R.id.video_controller_fast_forward_tip_text, 13);
        sViewsWithIds.put(R.id.lock_screen, 14);
        sViewsWithIds.put(R.id.start, 15);
        sViewsWithIds.put(R.id.loading, 16);
        sViewsWithIds.put(R.id.layout_bottom, 17);
        sViewsWithIds.put(R.id.current, 18);
        sViewsWithIds.put(R.id.progress, 19);
        sViewsWithIds.put(R.id.total, 20);
        sViewsWithIds.put(R.id.fullscreen, 21);
        sViewsWithIds.put(R.id.video_controller_bar, 22);
        sViewsWithIds.put(R.id.video_controller_btn_next, 23);
        sViewsWithIds.put(R.id.video_controller_btn_backward, 24);
        sViewsWithIds.put(R.id.video_controller_btn_fast_forward, 25);
        sViewsWithIds.put(R.id.video_controller_episode_list_button, 26);
        sViewsWithIds.put(R.id.video_controller_speed_button, 27);
        sViewsWithIds.put(R.id.video_controller_scale_button, 28);
        sViewsWithIds.put(R.id.video_controller_episode_list_group, 29);
        sViewsWithIds.put(R.id.video_controller_node_list, 30);
        sViewsWithIds.put(R.id.video_controller_episode_list, 31);
        sViewsWithIds.put(R.id.video_controller_speed_group, 32);
        sViewsWithIds.put(R.id.video_controller_speed_list, 33);
        sViewsWithIds.put(R.id.video_controller_scale_group, 34);
        sViewsWithIds.put(R.id.video_controller_scale_list, 35);
        sViewsWithIds.put(R.id.bottom_progressbar, 36);
    }

    public LayoutVideoControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array length: root slot 0 plus the 36 id slots, giving indices 0 to 36. If it
        // were smaller than the highest mapped slot plus one, mapBindings would have no slot for
        // that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public LayoutVideoControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, while the indices follow sViewsWithIds.
        // For example, bottomProgressBar comes second but takes bindings[36] from
        // bottom_progressbar, and time comes last but takes bindings[5] from
        // video_controller_time. Each cast throws ClassCastException if the view in that slot has
        // another type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (moe.codeest.enviews.ENDownloadView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[19]
            , (moe.codeest.enviews.ENPlayView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (com.galnovik.ss.widget.view.BatteryView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (com.galnovik.ss.widget.view.BounceNestedScrollView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[28]
            , (com.galnovik.ss.widget.view.OverScrollLayout) bindings[34]
            , (com.galnovik.ss.widget.view.SpringBackRecyclerView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (com.galnovik.ss.widget.view.OverScrollLayout) bindings[32]
            , (com.galnovik.ss.widget.view.SpringBackRecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // this.root is the FrameLayout from slot 0. Clearing its tag removes the value that
        // mapBindings read. setRootTag then stores this binding on the root so it can be looked up
        // from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first binding pass, so hasPendingBindings is true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variables need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true right after construction. The initializer sets all bits and
            // invalidateAll leaves 1, and only executeBindings brings the flag to zero.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the pass. With no expressions in the layout, no view is
            // written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
