package com.galnovik.ss.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnovik.ss.R
import com.galnovik.ss.entity.RecommendChild
import com.galnovik.ss.entity.RecommendHead
import loadmore.LoadMoreSupport
import loadmore.LoadMoreUtils
import node.NodeItem
import recommend.RecommendChildProvider
import recommend.RecommendHeadProvider

class RecommendAdapter(data: MutableList<NodeItem>?) : BaseNodeAdapter(data), LoadMoreSupport {

    constructor() : this(null)

    override fun createLoadMoreHelper(adapter: BaseQuickAdapter<*, *>): LoadMoreUtils {
        return LoadMoreUtils(adapter)
    }

    init {
        d2(RecommendHeadProvider())
        e2(RecommendChildProvider())
        r(R.id.recommend_item_head_view_all)
    }

    override fun getItemType(data: List<NodeItem>, position: Int): Int {
        val item: NodeItem? = data[position]
        return when (item) {
            is RecommendHead -> 0
            is RecommendChild -> 1
            else -> -1
        }
    }
}
