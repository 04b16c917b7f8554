/*
 * Supplies the tab titles and the selection indicator for the CommonNavigator built in
 * CategoryFragment. Each tab is a ZoomPagerTitleView that uses the given normal and selected
 * colours. Clicking a tab sets the fragment's pager to the same index, so the order of tabTitles
 * must match the order of the pages.
 */
package com.galnovik.ss.ui.main.fragment.category

import android.content.Context
import android.graphics.Typeface
import app.misc.DimensionUtils
import com.galnovik.ss.widget.view.ZoomPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

class CategoryTabAdapter(
    private val tabTitles: ArrayList<String>,
    private val fragment: CategoryFragment,
    private val normalColor: Int,
    private val selectedColor: Int
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = tabTitles.size

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        // The fragment's context is used instead of the passed one, so requireContext throws if
        // the fragment is no longer attached when tabs are built.
        val pagerTitleView = ZoomPagerTitleView(fragment.requireContext())
        pagerTitleView.text = tabTitles[index]
        pagerTitleView.normalColor = normalColor
        pagerTitleView.zoomInRatio = 1.4f
        pagerTitleView.setDuration(100L)
        pagerTitleView.setTypeface(null, Typeface.BOLD)
        pagerTitleView.selectedColor = selectedColor
        pagerTitleView.typeface = Typeface.SANS_SERIF
        pagerTitleView.textSize = 16f

        pagerTitleView.setOnClickListener {
            // Setting currentItem fires the pager's page callbacks, which CategoryFragment
            // forwards to the navigator to update the highlighted tab.
            fragment.categoryBinding().viewPager.currentItem = index
        }

        return pagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = BezierPagerIndicator(fragment.requireContext())
        indicator.setColors(selectedColor)
        // The 6dp offset is converted to pixels for the current screen density before it is
        // applied.
        indicator.setYOffset(DimensionUtils.dpToPx(6f, fragment.requireContext()))
        return indicator
    }
}
