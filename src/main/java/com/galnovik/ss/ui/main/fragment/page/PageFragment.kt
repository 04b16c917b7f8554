/*
 * Builds a tabbed page of group fragments from the page sources that SourceManager resolves, and
 * routes clicks on its search widgets to other screens. initView calls setupTabs, which fills
 * tabNames and fragments, hands the fragments to a FragmentAdapter on the ViewPager, and attaches
 * a TabLayoutMediator with this fragment as the tab strategy. The mediator then calls
 * onConfigureTab for each page, and that method reads tabNames by position. Both lists must
 * therefore be filled before attach runs.
 */
package com.galnovik.ss.ui.main.fragment.page

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galnovik.ss.R
import com.galnovik.ss.adapter.FragmentAdapter
import com.galnovik.ss.base.fragment.LazyFragment
import com.galnovik.ss.databinding.FragmentPageBinding
import com.galnovik.ss.ui.main.fragment.group.GroupFragment
import app.misc.SourceManager
import router.ARouterInstance
import strings.StringDecoder

/**
 * Page Fragment
 */
class PageFragment : LazyFragment<PageViewModel, FragmentPageBinding>(), TabLayoutMediator.TabConfigurationStrategy {
    companion object {

        @JvmStatic
        fun newInstance(): PageFragment {
            val fragment = PageFragment()

            return fragment
        }
    }

    /**
     * Kept index-aligned with tabNames: setupTabs appends to both in the same step, so tabNames[i]
     * is the title of fragments[i].
     */
    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf()
    }

    private val tabNames: ArrayList<String> by lazy {
        arrayListOf()
    }

    override fun getLayoutId() = R.layout.fragment_page

    override fun setupBinding() {
    }

    /**
     * onClick branches on the ids of exactly these four views.
     */
    override fun getViews(): Array<View> = arrayOf(
        binding.searchBox,
        binding.searchBtnMine,
        binding.searchHistoryIcon,
        binding.testVideo
    )

    /**
     * The search history icon and the search box pass an enter/exit animation pair and the
     * fragment's context to navigation. The test video and mine buttons navigate with neither.
     */
    override fun onClick(view: View) {
        when (view.getId()) {

            R.id.fragment_page_search_history_icon -> {
                ARouterInstance
                    .getInstance()
                    .build(StringDecoder.decode("", ""))
                    .withTransition(R.anim.slide_left_in, R.anim.slide_left_out)
                    .navigation(requireContext())
            }

            R.id.test_video -> {
                ARouterInstance
                    .getInstance()
                    .build(StringDecoder.decode("", ""))
                    .navigation()
            }

            R.id.fragment_page_search_box -> {
                ARouterInstance
                    .getInstance()
                    .build(StringDecoder.decode("", ""))
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(requireContext())
            }

            R.id.fragment_page_search_btn_mine -> {
                ARouterInstance
                    .getInstance()
                    .build(StringDecoder.decode("", ""))
                    .navigation()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Rejects positions outside tabNames, so a tab with no matching title keeps its default
        // text instead of throwing.
        if (tabNames.size > 0 && position < tabNames.size && position >= 0) {
            // Text is set only when pages exist. With no fragments the adapter has no items, so no
            // tabs are configured anyway.
            if (fragments.size > 0) {
                tab.text = tabNames[position]
            }
        }
    }

    override fun initView(view: View?) {
        setupTabs()
    }

    private fun setupTabs() {
        // The result may be null or empty. In that case both lists stay empty and the ViewPager
        // gets an adapter with zero pages.
        val pageSourceList = SourceManager.getInstance().resolvePageSources()
        if (pageSourceList != null && pageSourceList.size > 0) {
            for (pageEle in pageSourceList) {
                // A source becomes a tab only if it is enabled and has at least one item group.
                // For example, three sources where one is disabled and one has no groups yield a
                // single tab.
                if (pageEle.isEnabled) {
                    val perList = pageEle.itemGroups
                    if (perList != null && perList.size > 0) {
                        tabNames.add(pageEle.fragmentTitle)
                        fragments.add(
                            GroupFragment.newInstance(
                                pageEle.fragmentTitle,
                                perList,
                                pageEle.bannerSource
                            )
                        )
                    }
                }
            }
        }

        // With zero or one page the tab strip is hidden, but the mediator is still attached below.
        if (fragments.size <= 1) {
            binding.tabLayout.visibility = View.GONE
        }
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, this)
        binding.viewPager.apply {
            // Keeps every page alive offscreen. coerceAtLeast(1) turns an empty list's 0 into 1,
            // because ViewPager2 rejects a limit of 0.
            offscreenPageLimit = fragments.size.coerceAtLeast(1)
            adapter = FragmentAdapter(childFragmentManager, this@PageFragment.lifecycle, fragments)
        }
        // Must follow setting the adapter, since TabLayoutMediator.attach throws if the ViewPager2
        // has no adapter yet.
        mediator.attach()
    }

    override fun getViewModelClass() = PageViewModel::class.java
}
