/*
 * Shows the categories of one video source as tabs above a ViewPager2 with one page per category.
 * On first resume the fragment registers as the view model's listener, and that call starts
 * loading. When sources with categories exist, the view model calls onSourcesLoaded.
 * setupViewPager then picks one source, builds a CategoryListFragment and a matching title for
 * each category, and wires the tab navigator to the pager. Pager callbacks are forwarded to the
 * navigator so the tabs follow the page, and tab clicks move the pager through CategoryTabAdapter.
 */
package com.galnovik.ss.ui.main.fragment.category

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.misc.ColorUtils
import app.misc.SourceManager
import com.galnovik.ss.R
import com.galnovik.ss.adapter.FragmentAdapter
import com.galnovik.ss.base.fragment.LazyFragment
import com.galnovik.ss.databinding.FragmentCategoryBinding
import com.galnovik.ss.source.engine.entity.VideoSource
import com.galnovik.ss.ui.main.fragment.category.list.CategoryListFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class CategoryFragment : LazyFragment<CategoryViewModel, FragmentCategoryBinding>(), CategoryViewModel.CategoryListener {
    override fun getViewModelClass() = CategoryViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_category

    override fun initView(view: View?) {
    }

    override fun getViews(): Array<View> {
        return arrayOf()
    }

    override fun setupBinding() {

    }

    override fun onFirstResume() {
        // setListener runs loadCategories right away, so the first onSourcesLoaded or onEmpty
        // callback runs inside this call, after the view and binding exist.
        viewModel.setListener(this)
    }

    override fun onSourcesLoaded(sources: List<VideoSource>) {
        setupViewPager(sources)
    }

    // Gives the tab adapter access to the protected binding
    internal fun categoryBinding(): FragmentCategoryBinding = binding

    /**
     * Expects a non-empty list; loadCategories only passes sources whose category config has at
     * least one entry. Example: a stored index of 3 with two sources selects list[0].
     */
    fun setupViewPager(list: List<VideoSource>) {
        val fragments = ArrayList<Fragment>()
        val tabTitles = ArrayList<String>()

        // Falls back to the first source when the stored index is past the end of the list
        val sourceIndex = SourceManager.getCachedVersion()
        val source = list[if (sourceIndex >= list.size) 0 else sourceIndex]
        val categoryConfig = source.getCategoryConfig()

        categoryConfig?.let {
            // tabsVisible becomes true only for two or more categories; with one category the page
            // is shown without a tab row.
            viewModel.tabsVisible.value = it.size > 1
        }
        // Entry i of fragments and entry i of tabTitles describe the same category, which is what
        // lets tab i select page i.
        source.getCategoryConfig()?.forEachIndexed { index, it ->
            fragments.add(CategoryListFragment.newInstance(source, index))
            tabTitles.add(it.categoryName)
        }

        val pagerAdapter = FragmentAdapter(childFragmentManager, lifecycle, fragments)

        val navigator = CommonNavigator(requireContext())

        val normalColor = ColorUtils.getColor(requireContext(), R.color.common_text_color)
        val selectedColor = ColorUtils.getColor(requireContext(), R.color.syojyo_pink)

        navigator.adapter = CategoryTabAdapter(tabTitles, this, normalColor, selectedColor)

        binding.magicIndicator.navigator = navigator

        // Forwarding all three pager callbacks keeps the indicator's selection and scroll
        // animation in step with the pager.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                navigator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                navigator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                navigator.onPageSelected(position)
            }
        })

        // With more than one page, every page is kept alive offscreen, so switching tabs does not
        // recreate the category lists.
        if (fragments.size > 1) {
            binding.viewPager.setOffscreenPageLimit(fragments.size)
        }

        // Swiping is turned off, so pages change only when a tab is clicked or code sets
        // currentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter

    }

    override fun onEmpty() {

    }


    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }

}
