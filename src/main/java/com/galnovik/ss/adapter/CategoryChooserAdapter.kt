/*
 * Displays each category as a row holding its name and a nested list of tabs drawn by
 * TabItemAdapter, and remembers one selected tab per row. Selections live in selectedPositions and
 * scroll states in layoutStates, both keyed by the row's adapter position. Every bind rebuilds the
 * tab adapter from those maps, so recycled rows show the right tab and scroll offset. Tab clicks
 * may be vetoed by the optional interceptor, and each change is reported through changeListener:
 * onChanged when a selection is stored or defaulted, setValue when one is removed or cleared.
 */
package com.galnovik.ss.adapter

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovik.ss.R
import com.galnovik.ss.adapter.common.CommonAdapter
import com.galnovik.ss.source.engine.entity.Category
import java.util.TreeMap

class CategoryChooserAdapter(context: Context, list: MutableList<Category>?) :
    CommonAdapter<Category>(context, R.layout.layout_category_chooser_item, list) {

    /**
     * Consulted before a tab click changes the selection; a false result leaves the current tab
     * selected.
     */
    private var interceptor: SelectionInterceptor? = null

    fun getSelectionInterceptor(): SelectionInterceptor? {
        return interceptor
    }

    fun setSelectionInterceptor(interceptor: SelectionInterceptor?) {
        this.interceptor = interceptor
    }

    // position -> selections
    private val selectedPositions: MutableMap<Int, Int> = TreeMap()

    /**
     * Row position mapped to the saved state of that row's nested layout manager, written on
     * scroll-state changes and restored on the next bind of that position.
     */
    private val layoutStates: MutableMap<Int, Parcelable> = TreeMap()

    /**
     * Receives the adapter's own selectedPositions map, not a copy, on every notification.
     */
    private var changeListener: ValueObserver<in MutableMap<Int, Int>>? = null

    @Suppress("UNCHECKED_CAST")
    fun getChangeListener(): ValueObserver<MutableMap<Int, Int>>? {
        return changeListener as ValueObserver<MutableMap<Int, Int>>?
    }

    fun setChangeListener(changeListener: ValueObserver<in MutableMap<Int, Int>>?) {
        this.changeListener = changeListener
    }

    /**
     * After this, rows bound later find no stored state for their position.
     */
    fun clearLayoutStates() {
        layoutStates.clear()
    }

    /**
     * Reported through setValue, the removal path; each row bound afterwards defaults back to tab
     * 0 and fires onChanged again.
     */
    fun clearSelections() {
        selectedPositions.clear()
        changeListener?.setValue(selectedPositions)
    }

    constructor(context: Context) : this(context, null)

    override fun convert(viewHolder: BaseViewHolder?, data: Category?) {
        data?.let {
            viewHolder?.setText(R.id.category_chooser_list_name, it.categoryName)
        }
        viewHolder?.let {
            it.getView<RecyclerView>(R.id.category_chooser_item_list)?.let { tabList ->
                var selected: Int? = selectedPositions[getItemPosition(data)]
                // First bind of a row stores tab 0 and reports it, e.g. row 3 bound for the first
                // time turns the map into {3=0}.
                if (selected == null) {
                    // set default selection
                    selected = 0
                    selectedPositions[getItemPosition(data)] = selected
                    changeListener?.onChanged(selectedPositions)
                }
                // A fresh tab adapter is built on every bind, seeded with the stored selection.
                val tabAdapter = TabItemAdapter(selected, context, data?.categoryTabs)
                // A recycled nested list still carries the listener of the row it showed before,
                // which would keep writing scroll state under that old row's position.
                tabList.clearOnScrollListeners()
                tabList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        recyclerView.layoutManager?.let { manager ->
                            layoutStates[getItemPosition(data)] = manager.onSaveInstanceState()!!
                        }
                    }
                })
                // Restored before the new adapter is attached; a position with nothing saved
                // passes null.
                val layoutState: Parcelable? = layoutStates[getItemPosition(data)]
                tabList.layoutManager?.onRestoreInstanceState(layoutState)
                tabAdapter.setSelectionListener(object : ValueObserver<Int> {
                    override fun onChanged(value: Int) {
                        saveSelection(value)
                    }

                    override fun setValue(value: Int) {
                        removeSelection(value)
                    }

                    private fun saveSelection(s: Int) {
                        val dataPosition: Int = getItemPosition(data)
                        // Stores the tab adapter's own selectedPosition rather than the value
                        // passed in, and resolves the row position at event time.
                        val selectedTab: Int = tabAdapter.selectedPosition
                        selectedPositions[dataPosition] = selectedTab
                        changeListener?.onChanged(selectedPositions)
                    }

                    private fun removeSelection(s: Int) {
                        val dataPosition: Int = getItemPosition(data)
                        selectedPositions.remove(dataPosition)
                        changeListener?.setValue(selectedPositions)
                    }
                })
                // A click on the tab already stored for this row returns before the interceptor is
                // asked.
                tabAdapter.setOnItemClickListener {
                    adapter, view, position ->
                    val current: Int? = selectedPositions[getItemPosition(data)]
                    if (current != null && current == position) {
                        return@setOnItemClickListener
                    }
                    if (interceptor?.intercept(adapter, view, position) != false) { // without an interceptor the selection always changes
                        tabAdapter.changeSelection(position)
                    }
                }
                tabList.adapter = tabAdapter
            }
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface SelectionInterceptor {
        fun intercept(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean
    }

}
