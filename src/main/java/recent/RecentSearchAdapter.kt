/*
 * Keeps the searches in the tag adapter's data list and renders each one as a tag. Every change
 * goes through refreshList, which redraws the tags and hands the live list to the
 * OnSearchListener. The OnItemClickListener gets taps on a tag's icon.
 */
package recent

import android.view.LayoutInflater
import android.view.View
import com.galnovik.ss.databinding.LayoutRecentItemBinding
import com.galnovik.ss.entity.RecentSearch
import com.galnovik.ss.widget.view.tag.FlowLayout
import tagadapter.FlowTagAdapter

/** The recent searches as tags, newest first; a tag's delete button reports the tag to the [OnItemClickListener]. */
class RecentSearchAdapter(recentSearches: List<RecentSearch>?) : FlowTagAdapter<RecentSearch>(recentSearches) {

    interface OnItemClickListener {
        fun onItemClick(adapter: RecentSearchAdapter, v: View, position: Int)
    }

    interface OnSearchListener {
        fun onRecentSearchesChanged(recentSearches: List<RecentSearch>)
    }

    private var onItemClickListener: OnItemClickListener? = null
    private var onSearchListener: OnSearchListener? = null

    /**
     * This is the adapter's own list, not a copy, so changes made through it bypass refreshList.
     */
    val recentSearches: MutableList<RecentSearch>
        get() = data

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnSearchListener(listener: OnSearchListener?) {
        onSearchListener = listener
    }

    override fun createTag(parent: FlowLayout, position: Int, tag: RecentSearch): View {
        val binding = LayoutRecentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.title.setText(tag.name)
        binding.icon.setOnClickListener { onItemClickListener?.onItemClick(this, it, position) }
        return binding.root
    }

    fun getItemAt(position: Int): RecentSearch = getItem(position)

    /**
     * The first match wins for duplicate names, and -1 means no match.
     */
    fun indexOfName(name: String): Int = data.indexOfFirst { it.name == name }

    fun updateItems(items: List<RecentSearch>) {
        data.clear()
        data.addAll(items)
        refreshList()
    }

    /**
     * index may range from 0 to the list size; beyond that, MutableList.add throws.
     */
    fun insertItem(index: Int, item: RecentSearch) {
        data.add(index, item)
        refreshList()
    }

    /**
     * Returns the removed search after the tags and the listener are refreshed.
     */
    fun removeItem(index: Int): RecentSearch = data.removeAt(index).also { refreshList() }

    fun clearItems() {
        data.clear()
        refreshList()
    }

    fun refreshList() {
        notifyDataChanged()
        // The listener receives the live list, so it also sees later changes.
        onSearchListener?.onRecentSearchesChanged(data)
    }
}
