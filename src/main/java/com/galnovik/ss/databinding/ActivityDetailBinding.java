/*
 * Abstract data binding for the detail screen layout that exposes its header, bottom container and
 * video player views and holds the bindable DetailViewModel. It also exposes the bindings of three
 * included layouts. The static inflate and bind helpers all go through ViewDataBinding with
 * R.layout.activity_detail, using DataBindingUtil's default component when none is given. The
 * concrete subclass implements setViewModel and passes the model on to two of the included
 * bindings.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;
import com.galnovik.ss.ui.detail.DetailViewModel;
import com.galnovik.ss.widget.view.player.SeriesVideoPlayerKt;

public abstract class ActivityDetailBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomContainer;
    /**
     * Child bindings for included layouts; the subclass registers them as contained bindings, so
     * invalidation, lifecycle and pending checks reach them.
     */
    @NonNull
    public final LayoutDetailBaseContainerBinding baseContainerBinding;

    @NonNull
    public final LayoutDetailGridBottomSheetBinding gridBottomSheetBinding;
    @NonNull
    public final LayoutDetailInfoDialogBinding infoDialogBinding;
    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final SeriesVideoPlayerKt videoPlayer;
    /**
     * Set only through the subclass's setViewModel; null is allowed.
     */
    @Bindable
    public DetailViewModel viewModel;

    /**
     * The parameter order differs from the field order, and the subclass must pass the resolved
     * views and child bindings in exactly this order.
     */
    public ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout bottomContainer, LinearLayoutCompat headerLayout,
                                 SeriesVideoPlayerKt videoPlayer,
                                 LayoutDetailBaseContainerBinding baseContainerBinding,
                                 LayoutDetailGridBottomSheetBinding gridBottomSheetBinding,
                                 LayoutDetailInfoDialogBinding infoDialogBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.headerLayout = headerLayout;
        this.videoPlayer = videoPlayer;
        this.baseContainerBinding = baseContainerBinding;
        this.gridBottomSheetBinding = gridBottomSheetBinding;
        this.infoDialogBinding = infoDialogBinding;
    }

    public abstract void setViewModel(@Nullable DetailViewModel vm);

    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * root supplies layout params and, when attachToRoot is true, becomes the parent of the
     * inflated view.
     */
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal infers its return type, so no explicit cast is needed here, unlike in
        // bind below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, null, false, component);
    }

    /**
     * Binds an existing view inflated from activity_detail, using the default component.
     */
    public static ActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_detail);
    }
}
