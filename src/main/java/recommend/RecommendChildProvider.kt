/*
 * Binds each RecommendChild's video into the grid layout through VideoItemBinder, with a cover
 * placeholder built on first use.
 */
package recommend

import android.graphics.drawable.Drawable
import binder.VideoItemBinder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovik.ss.R
import com.galnovik.ss.entity.RecommendChild

/** A video of a section of the home feed, drawn as a grid item. */
class RecommendChildProvider : BaseNodeProvider(), VideoItemBinder {

    private var placeholder: Drawable? = null

    /**
     * Type 1 sets these video items apart from the head items, which are type 0.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.layout_video_grid_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The placeholder is made once, from the first bound cover view and 30, and then shared by
        // every later item.
        val cover = placeholder ?: createRoundedCover(helper.getView(R.id.video_item_cover), 30).also { placeholder = it }
        bindVideo(helper, cover, (item as RecommendChild).video)
    }
}
