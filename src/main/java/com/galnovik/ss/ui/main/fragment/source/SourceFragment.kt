/*
 * Lists the visible video sources and opens a route for the one the user taps. initView styles the
 * refresh layout, wires the adapter, asks SourceViewModel to load sources and builds the popup
 * menu. setupBinding observes the view model's sources and pushes the visible subset into the
 * adapter. The menu button shows the popup, whose items all show a toast.
 */
package com.galnovik.ss.ui.main.fragment.source

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnovik.ss.R
import com.galnovik.ss.adapter.VideoSourceAdapter
import com.galnovik.ss.base.fragment.LazyFragment
import com.galnovik.ss.databinding.FragmentVideoSourceBinding
import com.galnovik.ss.source.engine.entity.VideoSource
import app.misc.RefreshStyler
import app.misc.ToastUtils
import router.ARouterInstance
import strings.StringDecoder

class SourceFragment : LazyFragment<SourceViewModel, FragmentVideoSourceBinding>() {
    companion object {

        @JvmStatic
        fun newInstance(): SourceFragment {
            val fragment = SourceFragment()

            return fragment
        }
    }

    /**
     * Null until createPopupMenu runs in initView. showManageMenu uses a safe call, so an earlier
     * click shows nothing.
     */
    private var popupMenu: PopupMenu? = null

    /**
     * Lazy, so requireContext() is reached only on first use, once the fragment is attached.
     */
    private val sourceAdapter: VideoSourceAdapter by lazy {
        VideoSourceAdapter(requireContext(), null)
    }

    override fun getLayoutId() = R.layout.fragment_video_source

    override fun initView(view: View?) {
        RefreshStyler.apply(binding.refreshLayout)
        setupRecyclerView()
        viewModel.refreshSources()
        createPopupMenu(binding.menuButton)
    }

    override fun getViewModelClass() = SourceViewModel::class.java

    override fun getViews(): Array<View> = arrayOf(
        binding.menuButton,
    )

    override fun onClick(view: View) {
        when(view.id) {
            R.id.source_manage_btn_menu -> {
                // Show manage menu
                showManageMenu()
            }
        }
    }

    /*
    * Create popup menu
    * @param v show menu view
    */
    private fun createPopupMenu(v: View) {
        popupMenu = PopupMenu(requireContext(), v).apply {
            menuInflater?.inflate(R.menu.source_manage_menu, menu)
            setOnMenuItemClickListener(this@SourceFragment::onManageMenuClick)
        }
    }

    /*
    * Manage menu click event handler
    * @param menuItem selected menu item
    */
    private fun onManageMenuClick(menuItem: MenuItem): Boolean {
        // Every menu item shows the same toast. Returning true tells PopupMenu the click was
        // consumed.
        ToastUtils.showShortToast(requireContext(), StringDecoder.decode("", ""))
        return true
    }

    /*
    * Setup list view
    */
    private fun setupRecyclerView() {
        sourceAdapter.setOnItemClickListener(this::onItemClicked)
        binding.sourceList.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = sourceAdapter
        }
    }

    /*
    * RecyclerView item click event handler
    * @param adapter RecyclerView adapter
    * @param view the item view that clicked
    * @param position item index in adapter
    */
    private fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Sends the clicked VideoSource as a serializable extra. position indexes the adapter's
        // filtered list, not the view model's full list.
        ARouterInstance
            .getInstance()
            .build(StringDecoder.decode("", ""))
            .withSerializable(StringDecoder.decode("", ""), sourceAdapter.getItem(position))
            .navigation()
    }

    /*
    * Show manage menu
    */
    private fun showManageMenu() {
        popupMenu?.show()
    }

    override fun setupBinding() {
        viewModel.sources.observe(this) { sourceList ->
            sourceList?.let {
                // A null or empty list is ignored, which leaves the adapter's current items in
                // place.
                if (sourceList.isNotEmpty()) {
                    // Only sources with isVisible are shown. For example, five sources with two
                    // hidden put three rows in the list.
                    val showSourceList = arrayListOf<VideoSource>()
                    for (source in sourceList) {
                        if (source.isVisible) {
                            showSourceList.add(source)
                        }
                    }
                    sourceAdapter.setList(showSourceList)
                }
            }
        }
    }
}
