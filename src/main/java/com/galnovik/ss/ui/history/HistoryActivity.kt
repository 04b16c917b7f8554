/*
 * Shows a paged list of watched or collected videos in a screen whose title and contents depend on
 * the routed `collect` flag, and lets the user delete selected rows or clear everything. The first
 * page comes from `HistoryViewModel.initHistory`, which calls this activity's own
 * `done`/`onError`. Later pages arrive through `listListener` as the list scrolls. A clicked row
 * is stored as the view model's `pendingSelection`, and `onResume` asks the view model to look it
 * up again so `videoListener` can move it to the top, refresh it, or drop it. Multi-select mode is
 * shared state between the adapter flags, the controller views and a 600 ms debounce on toggling.
 */
package com.galnovik.ss.ui.history

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.LoadCallback
import app.callback.LoadMoreListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import router.ARouterInstance
import com.google.android.material.appbar.AppBarLayout
import com.galnovik.ss.R
import com.galnovik.ss.adapter.HistoryAdapter
import com.galnovik.ss.base.activity.BaseActivity
import com.galnovik.ss.databinding.ActivityHistoryBinding
import com.galnovik.ss.entity.WatchedVideo
import com.galnovik.ss.widget.dialog.WarningDialog
import strings.StringDecoder
import listener.DefaultItemListener
import holder.LoadMoreViewHolder
import app.misc.ColorUtils
import app.misc.RefreshStyler
import java.util.Locale

@Route(path = "/ui/history")
class HistoryActivity : BaseActivity<HistoryViewModel, ActivityHistoryBinding>(),
    LoadCallback<List<WatchedVideo>>, LoadMoreListener, View.OnClickListener {

    /**
     * Filled from the intent by the router injection in `onCreate`. It stays false if no extra is
     * given, and it picks the toolbar title.
     */
    @Autowired
    @JvmField
    var collect = false

    /**
     * Set in `onCreate` before `initHistory` runs, because `onError` dereferences it with `!!`.
     */
    private var emptyTipsFormat: String? = null
    private val adapter by lazy { HistoryAdapter(this, null) }

    private val mainHandler = Handler(Looper.getMainLooper())

    // Debounce for toggling multi-select mode
    private var clickEnabled = true
    private val debounceHandler = Handler(Looper.getMainLooper())
    private val enableClickRunnable = Runnable { clickEnabled = true }

    /**
     * Appends one more page to the adapter. An error or empty page calls `loadMoreEnd`, which
     * stops further automatic loading.
     */
    private val listListener = object : LoadCallback<List<WatchedVideo>> {
        override fun done(list: List<WatchedVideo>) {
            adapter.addData(list)
            adapter.loadMoreModule.loadMoreComplete()
        }

        override fun onError() {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private val videoListener = object : LoadCallback<WatchedVideo> {
        // Refreshes the clicked row once its record is read again. Example: a row clicked at
        // position 3 is removed and the fresh record is inserted at 0, so the latest item leads
        // the list. A row at position 0 is replaced in place. An index outside the current item
        // count leaves the selection pending.
        override fun done(video: WatchedVideo) {
            val p = viewModel.pendingSelection
            if (p != null) {
                val index = p.second
                if (index in 0 until adapter.itemCount) {
                    if (index != 0) {
                        adapter.remove(p.first)
                        adapter.addData(0, video)
                    } else {
                        adapter.setData(index, video)
                    }
                    viewModel.clearPendingSelection()
                }
            }
        }

        override fun onError() {
            // The clicked record is no longer in the store, so its row is dropped.
            val p = viewModel.pendingSelection
            if (p != null) {
                adapter.remove(p.first)
                viewModel.clearPendingSelection()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before `collect` is read just below.
        ARouterInstance.getInstance().inject(this)
        emptyTipsFormat = getString(R.string.history_data_empty_tips)
        if (collect) {
            binding.toolBarTitle.setText(R.string.collect_tool_bar_title)
        } else {
            binding.toolBarTitle.setText(R.string.history_tool_bar_title)
        }
        initRefreshLayout()
        initList()
        // Loads the first page synchronously, with this activity as the callback, so `done` or
        // `onError` runs before `onCreate` returns.
        viewModel.initHistory(this, this, collect)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.closeStore()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing unless a row was clicked earlier in normal mode and recorded as the pending
        // selection.
        viewModel.findWatchedVideo(videoListener)
    }

    override fun initViews() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_history
    }

    override fun getViewModelClass(): Class<HistoryViewModel> {
        return HistoryViewModel::class.java
    }

    override fun getView(): AppBarLayout {
        return binding.appBarContainer
    }

    override fun getViews(): Array<View> {
        return arrayOf(
            binding.btnBack,
            binding.btnMultiSelect,
            binding.btnClearSelected,
            binding.btnClearAll
        )
    }

    private fun initList() {
        // Auto-load is on even when the first page does not fill the screen, so a short first page
        // triggers `loadMore` right away.
        adapter.loadMoreModule.loadMoreView = LoadMoreViewHolder()
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        val defaultItemListener = DefaultItemListener()
        // In multi-select mode, tapping a row's checkbox toggles that row's selection and
        // recolours the clear-selected button. Outside that mode, checkbox taps are ignored.
        adapter.setOnItemChildClickListener { _, view, pos ->
            if (view.id == R.id.history_video_item_checkbox && adapter.isMultiSelectable()) {
                if (adapter.isSelected(pos)) {
                    adapter.removeVideoAt(pos)
                } else {
                    adapter.changeSelection(pos)
                }
                updateSelectedColor()
            }
        }
        adapter.setOnItemClickListener { quickAdapter, view, pos ->
            if (adapter.isMultiSelectable()) {
                if (adapter.isSelected(pos)) {
                    adapter.removeVideoAt(pos)
                } else {
                    adapter.changeSelection(pos)
                }
                updateSelectedColor()
            } else {
                defaultItemListener.onItemClick(quickAdapter, view, pos)
                // Recorded after the default click handling, so the next `onResume` can refresh
                // this row at this position.
                viewModel.pendingSelection = adapter.getItem(pos) to pos
            }
        }
        binding.historyList.setLayoutManager(object : LinearLayoutManager(this) {
            // Rows get full width and wrap their height, instead of the manager's own default
            // params.
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        })
        binding.historyList.setAdapter(adapter)
    }

    override fun setListener2(clickListener: View.OnClickListener?, vararg views: View?) {
        super.setListener2(clickListener, *views)
        // The multi-select button starts unclickable. `done` enables it once data exists, and
        // `onError` disables it again.
        binding.btnMultiSelect.isClickable = false
    }

    override fun done(list: List<WatchedVideo>) {
        adapter.setList(list)
        binding.btnMultiSelect.isClickable = true
        // Sets the state to not-empty with blank tips.
        viewModel.stateLiveData.value = false to ""
    }

    override fun onError() {
        // Runs on an empty first page and after the list has been emptied by deletion.
        // Multi-select is turned off so an empty list cannot be put in that mode.
        adapter.setMultiSelectable(false)
        binding.btnMultiSelect.isClickable = false
        viewModel.stateLiveData.value = true to String.format(
            Locale.CHINESE,
            emptyTipsFormat!!,
            StringDecoder.decode(
                if (collect) "" else "",
                if (collect) "" else ""
            )
        )
    }

    private fun initRefreshLayout() {
        RefreshStyler.apply(binding.refreshLayout)
    }

    override fun loadMore() {
        // The offset is the number of rows already shown. Example: after 10 rows, the next query
        // starts at offset 10 for another `PAGE_SIZE` rows.
        viewModel.loadPage(adapter.data.size, listListener)
    }

    private fun deleteSelected() {
        if (adapter.getSelectedItems() != null) {
            val items = adapter.getSelectedItems()!!
            if (items.size > 0) {
                // Selecting every row is treated as clear-all. Example: with 5 rows and 5
                // selected, the confirmation dialog opens instead of deleting row by row.
                if (adapter.getSelectedCount() == adapter.itemCount) {
                    showClearAllDialog()
                } else {
                    viewModel.deleteVideos(adapter.getSelectedItems())
                    adapter.clearSelection()
                    // If deleting selected rows left nothing, leave multi-select mode and show the
                    // empty-state tips.
                    if (adapter.itemCount <= 0) {
                        setMultiSelectMode(false)
                        onError()
                    }
                }
            }
        }
    }

    private fun toggleMultiSelect() {
        // Toggles within 600 ms of the previous one are ignored. This includes toggles from the
        // back button.
        if (!clickEnabled) return
        if (adapter.isMultiSelectable()) {
            adapter.setMultiSelectable(false)
            setMultiSelectMode(false)
            // Leaving the mode also clears the adapter's selected set.
            adapter.removeAllVideos()
        } else {
            adapter.setMultiSelectable(true)
            setMultiSelectMode(true)
        }
        clickEnabled = false
        debounceHandler.postDelayed(enableClickRunnable, 600)
    }

    private fun setMultiSelectMode(enable: Boolean) {
        binding.multiSelectController.visibility = if (enable) View.VISIBLE else View.GONE
        binding.multiSelectShadow.visibility = if (enable) View.VISIBLE else View.GONE
        binding.btnMultiSelectText.setText(getString(if (enable) R.string.cancel else R.string.history_btn_multi_select_tip))
    }

    private fun updateSelectedColor() {
        val selectedItems = adapter.getSelectedItems()
        // The button is highlighted only while at least one row is selected. Null or empty
        // selection uses the normal text colour.
        if (selectedItems != null && selectedItems.isNotEmpty()) {
            binding.btnClearSelected.setTextColor(ColorUtils.getColor(this, R.color.common_text_selected_color))
        } else {
            binding.btnClearSelected.setTextColor(ColorUtils.getColor(this, R.color.common_text_color))
        }
    }

    private fun showClearAllDialog() {
        WarningDialog.builder(this)
            .setDialogTitle(StringDecoder.decode("", ""))
            .setMessage(StringDecoder.decode("", "") +
                    StringDecoder.decode(
                        if (collect) "" else "",
                        if (collect) "" else ""
                    ) +
                    StringDecoder.decode("", "") +
                    StringDecoder.decode(
                        if (collect) "" else "",
                        if (collect) "" else ""
                    ) +
                    StringDecoder.decode("", ""))
            .setPrimaryButton(StringDecoder.decode("", ""), true) {
                // Only the primary button clears the data. The dialog can also be cancelled.
                clearAllHistory()
            }
            .setSecondaryButton(StringDecoder.decode("", ""), true)
            .useWarnStyle()
            .setCancelable(true)
            .build()
            .show()
    }

    private fun clearAllHistory() {
        // Drops the store's table, then empties the UI and shows the empty-state tips through
        // `onError`.
        viewModel.clearHistory()
        adapter.clear()
        setMultiSelectMode(false)
        onError()
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.history_btn_back -> {
                onBackPressed()
            }
            R.id.history_btn_multi_select -> {
                toggleMultiSelect()
            }
            R.id.history_multi_select_btn_clear_all -> {
                showClearAllDialog()
            }
            R.id.history_multi_select_btn_clear_selected -> {
                deleteSelected()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While selecting, back leaves multi-select mode instead of closing the screen.
        if (adapter.isMultiSelectable()) {
            toggleMultiSelect()
        } else {
            super.onBackPressed()
        }
    }

}
