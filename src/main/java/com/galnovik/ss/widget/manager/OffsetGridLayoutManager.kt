/*
 * Each finished layout records its children's heights by adapter position, and the vertical scroll
 * offset is then rebuilt from those records.
 */
package com.galnovik.ss.widget.manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid whose vertical scroll offset is the sum of the heights of the rows above the first visible one, as
 * OffsetLinearLayoutManager does for lists; a row's height is that of its first item.
 */
class OffsetGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {
  private val childHeightCache = HashMap<Int, Int>()

  override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
    if (childCount == 0) {
      return 0
    }
    val position = findFirstVisibleItemPosition()
    var itemHeight = 0
    for (index in 0 until position) {
      // Only the first item of each row counts: with three spans and first visible position 6,
      // positions 0 and 3 add their heights.
      if (spanSizeLookup.getSpanIndex(index, spanCount) == 0) {
        itemHeight += childHeightCache[index] ?: 0
      }
    }
    // A partly scrolled-off first view has a negative top, so subtracting it adds the hidden part:
    // rows of 200 and a top of -30 give 230.
    return itemHeight - (findViewByPosition(position)?.top ?: 0)
  }

  override fun onLayoutCompleted(state: RecyclerView.State?) {
    super.onLayoutCompleted(state)
    for (index in 0 until childCount) {
      getChildAt(index)?.let { view -> childHeightCache[getPosition(view)] = view.height }
    }
  }
}
