/*
 * A RecyclerView adapter that shows placeholder rows: it holds no data and reports skeletonCount
 * items that bind nothing. When colors is non-empty, positions cycle through its entries as view
 * types. With shimmerEnabled, holders are built as MyShimmerViewHolder, and their ShimmerLayout
 * root gets the angle, color and duration and starts animating on creation and on bind. Load-more
 * support comes from a plain BaseLoadMoreModule.
 */
package com.galnovik.ss.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovik.ss.R
import io.supercharge.shimmerlayout.ShimmerLayout
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

class NewSkeletonAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_default_item_skeleton, null),
    LoadMoreModule {
    var colors: IntArray? = null
    /**
     * Number of placeholder rows; at zero nothing is shown.
     */
    var skeletonCount = 0
    /**
     * Fallback view type when colors is empty; onCreateViewHolder overwrites it with the latest
     * requested type whenever colors is set.
     */
    var viewType = 0
    var shimmerEnabled = false
    var shimmerAngle = 0
    var shimmerColor = 0
    var shimmerDuration = 0

    override fun getDefItemCount() = skeletonCount
    /**
     * With colors {A, B}, positions 0 to 3 get types A, B, A, B.
     */
    override fun getDefItemViewType(position: Int) = if (hasColors()) colorAt(position) else super.getDefItemViewType(position)


    /**
     * No per-item binding; the rows carry no data.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (shimmerEnabled) {
            // With shimmer on, the holder's root must be a ShimmerLayout, and the parent bind is
            // skipped.
            with(holder.itemView as ShimmerLayout) {
                setShimmerAnimationDuration(shimmerDuration)
                setShimmerAngle(shimmerAngle)
                setShimmerColor(shimmerColor)
                startShimmerAnimation()
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (hasColors()) {
            // Keeps the requested type so the shimmer holder inflates it; without colors the
            // stored viewType is used instead of the argument.
            this.viewType = viewType
        }
        val vh = if (shimmerEnabled) {
            MyShimmerViewHolder(inflater, parent, this.viewType)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
        return vh
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        if (shimmerEnabled) {
            val shimmerContainer = viewHolder.itemView as? ShimmerLayout
            shimmerContainer?.apply {
                setShimmerAnimationDuration(shimmerDuration)
                setShimmerAngle(shimmerAngle)
                setShimmerColor(shimmerColor)
                startShimmerAnimation()
            }
        }
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    /// Skeleton logic
    fun hasColors() = colors?.isNotEmpty() == true

    fun colorAt(position: Int) = if (hasColors()) {
        // position modulo size keeps the index in range: position 5 with 3 colors uses index 2.
        colors?.let { it[position % it.size] } ?: viewType
    } else {
        viewType
    }
}
