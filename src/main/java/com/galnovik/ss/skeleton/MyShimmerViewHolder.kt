/*
 * View holder whose item view is a ShimmerLayout wrapped around an inflated placeholder layout.
 */
package com.galnovik.ss.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.supercharge.shimmerlayout.ShimmerLayout

/** A skeleton row: the placeholder layout inside a shimmer. */
class MyShimmerViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutRes: Int) :
    BaseViewHolder(ShimmerLayout(parent.context).apply {
        /**
         * Full width, with the height following the placeholder.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Inflated against the shimmer to get its layout params, then added by hand.
         */
        addView(inflater.inflate(layoutRes, this, false))
    })
