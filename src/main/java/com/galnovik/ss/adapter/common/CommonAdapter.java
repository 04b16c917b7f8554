/*
 * Forms the base for list adapters built on BaseQuickAdapter with BaseViewHolder. It keeps a
 * Context so subclasses can load themed drawables and strings, and implements LoadMoreModule so
 * the paging module is available.
 */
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
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;


public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used by both resource helpers, so it must stay valid for as long as the adapter is in use.
     */
    public final Context context;

    public CommonAdapter(@NonNull Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, null);
    }

    public CommonAdapter(@NonNull Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public Drawable loadDrawable(@DrawableRes int drawableId) {
        // Passes the context theme so that theme attributes inside the drawable resolve.
        // ResourcesCompat may return null.
        return ResourcesCompat.getDrawable(context.getResources(), drawableId, context.getTheme());
    }

    public String getStringById(@StringRes int stringId) {
        return context.getString(stringId);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        // Supplies the load-more module that BaseQuickAdapter attaches because this class
        // implements LoadMoreModule.
        return new BaseLoadMoreModule(adapter);
    }

    public void clear() {
        // Swaps in a new mutable empty list through setList, which also refreshes the list.
        setList(new ArrayList<>());
    }
}
