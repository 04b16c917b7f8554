package com.galnovik.ss.adapter.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import m1.h_2;
import m1.k_2;

public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements k_2 {

    public final Context context;

    public CommonAdapter(@NonNull Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, null);
    }

    public CommonAdapter(@NonNull Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public Drawable loadDrawable(@DrawableRes int drawableId) {
        return ResourcesCompat.getDrawable(context.getResources(), drawableId, context.getTheme());
    }

    public String getStringById(@StringRes int stringId) {
        return context.getString(stringId);
    }

    @NonNull
    @Override
    public h_2 b(@NonNull BaseQuickAdapter<?, ?> adapter) {
        return new h_2(adapter);
    }

    public void clear() {
        A1(new ArrayList<>());
    }
}
