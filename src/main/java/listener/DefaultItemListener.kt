/*
 * On a click, picks the video out of whichever item type sits at the position. It stores that
 * video in MemoryCache under a fresh key and routes to /ui/detail with the key. The external
 * ClickListener and the enabled flag set by dispatch are separate pieces of state.
 */
package listener

import android.view.View
import app.misc.MemoryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galnovik.ss.entity.MultiSourceVideo
import com.galnovik.ss.entity.RecommendChild
import com.galnovik.ss.entity.WatchedVideo
import com.galnovik.ss.source.engine.entity.Video
import router.ARouterInstance

/**
 * Opens the detail page of the video behind a clicked list item, handing the video on through [MemoryCache] as the
 * home banner does. A [ClickListener] hears each click first; [dispatch] turns the opening off and on.
 */
open class DefaultItemListener : OnItemClickListener {

    interface ClickListener {
        fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    private var clickListener: ClickListener? = null
    /**
     * When false, clicks still reach the ClickListener but no page opens.
     */
    private var enabled = true

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    fun dispatch(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        clickListener?.onItemChildClick(adapter, view, position)
        if (!enabled) return
        // A MultiSourceVideo contributes its first video. A null or empty list, or any other item
        // type, ends the click without navigation.
        val video = when (val item = adapter.getItem(position)) {
            is Video -> item
            is RecommendChild -> item.video
            is WatchedVideo -> item.video
            is MultiSourceVideo -> item.videoList?.firstOrNull()
            else -> null
        } ?: return
        // The key is the click time in milliseconds, as text.
        val key = System.currentTimeMillis().toString()
        MemoryCache.put(key, video)
        // DetailActivity reads the key under its hidden extra name, which is the empty string here.
        ARouterInstance.getInstance().build("/ui/detail").withString("", key).navigation(view.context)
    }
}
