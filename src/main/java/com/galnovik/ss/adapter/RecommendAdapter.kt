/*
 * Shows recommendation data as a tree of RecommendHead and RecommendChild nodes, each drawn by its
 * own provider, with head rows spanning the full width of a grid. Load-more support comes from the
 * LoadMoreModule interface, and taps on a head's "view all" view go to the child-click listener.
 */
package com.galnovik.ss.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.galnovik.ss.R
import com.galnovik.ss.entity.RecommendChild
import com.galnovik.ss.entity.RecommendHead
import recommend.RecommendChildProvider
import recommend.RecommendHeadProvider

class RecommendAdapter(data: MutableList<BaseNode>?) : BaseNodeAdapter(data), LoadMoreModule {

    constructor() : this(null)

    /**
     * Called by the library to create the load-more module bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    init {
        addFullSpanNodeProvider(RecommendHeadProvider())
        addNodeProvider(RecommendChildProvider())
        addChildClickViewIds(R.id.recommend_item_head_view_all)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // The returned numbers have to match the itemViewType of the registered providers; any
        // other node type yields -1.
        return when (data[position]) {
            is RecommendHead -> 0
            is RecommendChild -> 1
            else -> -1
        }
    }
}
