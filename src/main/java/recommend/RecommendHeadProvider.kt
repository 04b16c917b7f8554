/*
 * Fills each head row with the name of the RecommendHead's page; nothing else in the row is bound
 * here.
 */
package recommend

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovik.ss.R
import com.galnovik.ss.entity.RecommendHead

/** A section head of the home feed: the page's name and its "view all" link. */
class RecommendHeadProvider : BaseNodeProvider() {

    /**
     * Type 0 for heads, against type 1 for the video items.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.layout_recommend_head_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Any node other than a RecommendHead fails this cast with a ClassCastException.
        helper.setText(R.id.recommend_item_head_title, (item as RecommendHead).page.pageName)
    }
}
