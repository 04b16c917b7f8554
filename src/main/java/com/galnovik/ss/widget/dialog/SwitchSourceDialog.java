/*
 * Shows a bottom-sheet dialog that lists candidate videos through SwitchSourceAdapter, with a
 * progress bar while sources load and an error/empty tip when nothing is listed. VideoListener
 * callbacks drive its state: startLoading sets the loading flag, onVideoUpdated merges results
 * into the adapter, and bindData ends loading. Each of these refreshes the empty view, which is
 * shown only when the adapter is empty and loading is false. The refresh, help and settings
 * buttons forward to DialogInterface listeners with the button id as the which argument. When the
 * dialog is shown with at most one item and no load running, a weakly held EmptyStateListener is
 * notified.
 */
package com.galnovik.ss.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.SwitchSourceAdapter;
import com.galnovik.ss.databinding.LayoutSwitchSourceDialogBinding;
import com.galnovik.ss.entity.MultiSourceVideo;
import com.galnovik.ss.source.engine.entity.Video;

import app.misc.DimensionUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.callback.VideoListener;
import app.callback.ClickListenerDefaultsKt;
import app.callback.ClickListenerSet;

public class SwitchSourceDialog extends BottomSheetDialog implements ClickListenerSet, VideoListener {

    /**
     * Held weakly so the dialog does not keep the listener alive; if it has been collected, show
     * simply skips the onEmpty call.
     */
    @NonNull
    public final WeakReference<EmptyStateListener> listenerRef;

    public LayoutSwitchSourceDialogBinding binding;

    public DialogInterface.OnClickListener refreshListener;

    public DialogInterface.OnClickListener helpListener;

    public DialogInterface.OnClickListener settingsListener;

    public OnItemClickListener itemClickListener;

    /**
     * Stays null until setVideos or replaceVideos is called. stopLoading sets it back to null.
     */
    @Nullable public List<Video> videos;

    public SwitchSourceAdapter adapter;

    /**
     * Keeps the empty view hidden while true, even when the adapter has no items.
     */
    public boolean loading;

    public SwitchSourceDialog(@NonNull Context context, int themeResId, @NonNull EmptyStateListener listener) {
        super(context, themeResId);
        this.listenerRef = new WeakReference<>(listener);
        // Runs during construction, so binding and adapter exist before any callback or show can
        // use them.
        initView();
    }

    /**
     * The adapter holds this method rather than the listener itself, so a listener set later
     * through setItemClickListener still takes effect. Clicks are dropped while none is set.
     */
    private void dispatchItemClick(BaseQuickAdapter _adapter, View itemView, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(_adapter, itemView, position);
        }
    }

    public void initClickListeners() {
        ClickListenerDefaultsKt.resetClickListeners(this);
    }

    @Override
    public void setListener2(View.OnClickListener listener, View... views) {
        ClickListenerDefaultsKt.setClickListeners(this, listener, views);
    }

    @Override
    public void addViews(View... views) {
        ClickListenerDefaultsKt.bindViews(this, views);
    }

    @NonNull
    public VideoListener getSourceListener() {
        return this;
    }

    @Override
    @NonNull
    public View[] getViews() {
        // Lists the three buttons whose clicks are routed to onClick below.
        return new View[]{binding.btnRefresh, binding.btnHelp, binding.btnSettings};
    }

    public final void updateEmptyView() {
        // Example: with 0 items and loading true, the tip stays hidden; after bindData sets
        // loading false, the else branch shows it.
        if ((adapter != null && adapter.getItemCount() > 0) || loading) {
            if (isEmptyViewVisible()) {
                setEmptyViewVisible(false);
            }
        } else {
            setEmptyViewVisible(true);
        }
    }

    public boolean isEmptyViewVisible() {
        return binding.errorTipContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void bindData(@NonNull Map<String, Integer> pluginsMap,
                                @NonNull List<MultiSourceVideo> sources) {
        // The map and source list are not read here; this callback only ends loading and updates
        // the visibility of the progress bar and the tip.
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
        updateEmptyView();
    }

    @Nullable
    public List<Video> getVideos() {
        return videos;
    }

    public final void initAdapter() {
        // Guards against a missing binding; in the constructor path initView has already inflated
        // it. The adapter is built from whatever videos holds at that moment, which is null during
        // construction.
        if (null != binding) {
            adapter = new SwitchSourceAdapter(getContext(), videos, 0);
            adapter.setOnItemClickListener(this::dispatchItemClick);
            binding.list.setAdapter(adapter);
        }
    }

    public void initView() {
        binding = LayoutSwitchSourceDialogBinding.inflate(getLayoutInflater());
        binding.errorTip.setMovementMethod(LinkMovementMethod.getInstance());
        initAdapter();
        initClickListeners();
        setCanceledOnTouchOutside(false);
        setDismissWithAnimation(true);
        // setContentView puts the root inside the bottom-sheet container, so the following
        // statement can reach that parent and make its background colour 0, which is transparent.
        setContentView(binding.getRoot());
        //noinspection ConstantConditions
        ((View) binding.getRoot().getParent()).setBackgroundColor(0);
    }

    @Override
    public void stopLoading() {
        if (null != adapter) {
            // Only resets the adapter and clears videos. The loading flag is left as it is, so if
            // it is still true the empty view stays hidden.
            adapter.reset();
        }
        this.videos = null;
        updateEmptyView();
    }

    @Override
    public void startLoading() {
        loading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoUpdated(@NonNull MultiSourceVideo video) {
        if (null != adapter) {
            // Merges the update into the adapter's existing rows instead of replacing the list.
            adapter.mergeSources(video);
        }
        updateEmptyView();
    }

    public void replaceVideos(List<Video> videos) {
        // Stores the list so a later show resets the adapter to the same list. clear runs before
        // setList so no old rows remain.
        setVideos(videos);
        if (null != adapter) {
            adapter.clear();
            adapter.setList(videos);
        }
        updateEmptyView();
    }

    public void setEmptyViewVisible(boolean visible) {
        binding.errorTipContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRichMessage(SpannableStringBuilder ssb) {
        binding.errorTip.setText(ssb);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch returns only when its listener is set; with no listener the click matches no
        // later id and is ignored.
        if (id == R.id.switch_source_dialog_btn_refresh) {
            if (refreshListener != null) {
                refreshListener.onClick(this, R.id.switch_source_dialog_btn_refresh);
                return;
            }
        }
        if (id == R.id.switch_source_dialog_btn_help) {
            if (null != helpListener) {
                helpListener.onClick(this, R.id.switch_source_dialog_btn_help);
                return;
            }
        }
        if (id == R.id.switch_source_dialog_btn_settings) {
            if (null != settingsListener) {
                settingsListener.onClick(this, R.id.switch_source_dialog_btn_settings);
                return;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretch the bottom sheet to full height and open it expanded
        View bottomSheetView = findViewById(com.galnovik.ss.widget.R.id.design_bottom_sheet);
        if (bottomSheetView != null) {
            ViewGroup.LayoutParams layout = bottomSheetView.getLayoutParams();
            // -1 is MATCH_PARENT. Setting the peek height to the screen height and the state to
            // expanded makes the sheet open at full height instead of partly collapsed.
            layout.height = -1;
            BottomSheetBehavior<View> bsb = BottomSheetBehavior.from(bottomSheetView);
            bsb.setPeekHeight(DimensionUtils.getScreenHeight(getContext()));
            bsb.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setMessage(String message) {
        binding.errorTip.setText(message);
    }

    public void setHelpListener(DialogInterface.OnClickListener helpListener) {
        this.helpListener = helpListener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setRefreshListener(DialogInterface.OnClickListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void show() {
        super.show();
        // Reloads the adapter from videos on every show, replacing any rows merged since the last
        // call.
        adapter.setList(videos);
        updateEmptyView();
        // One item or fewer counts as empty here. Example: with 1 item and loading false, the tip
        // stays hidden because the adapter is not empty, but onEmpty is still called.
        if (adapter.getItemCount() <= 1 && !loading) {
            EmptyStateListener listener = listenerRef.get();
            if (null != listener) {
                listener.onEmpty();
            }
        }
    }

    public void setSettingsListener(DialogInterface.OnClickListener settingsListener) {
        this.settingsListener = settingsListener;
    }

    public void selectVideo(Video video) {
        if (video != null && adapter != null) {
            // A result of -1 means the video is not in the adapter, and the selection is left
            // unchanged.
            int pos = adapter.getPosition(video);
            if (-1 != pos) {
                adapter.changeSelection(pos);
            }
        }
    }

    public void setVideos(@Nullable List<Video> videos) {
        // Only stores the list. The adapter picks it up on the next show; use replaceVideos to
        // refresh it right away.
        this.videos = videos;
    }

    /**
     * Called from show when the dialog opens with at most one item and no load in progress.
     */
    public interface EmptyStateListener {
        void onEmpty();
    }
}
