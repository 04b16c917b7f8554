/*
 * Routes the adapter library's onLoadMore to loadMore; onMessage has an empty default, so
 * overriding it is optional.
 */
package app.callback

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/** A list that loads its next page on demand and hears the keyword of each search that starts. */
interface LoadMoreListener : OnLoadMoreListener {
    fun loadMore()

    override fun onLoadMore() = loadMore()

    fun onMessage(message: String) {}
}
