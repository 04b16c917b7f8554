/*
 * Computes a vertical scroll offset for lists whose items differ in height. It sums the heights
 * recorded after each layout for positions above the first visible item, then subtracts that
 * item's top.
 */
package com.galnovik.ss.widget.manager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OffsetLinearLayoutManager
constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
  // 按适配器位置缓存已布局子项的高度
  private val childHeightCache = HashMap<Int, Int>()

  override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
    if (childCount == 0) {
      return 0
    }
    return try {
      val position = findFirstVisibleItemPosition()
      val firstVisibleItemView = findViewByPosition(position)
      var itemHeight: Int = 0
      // Positions never laid out count as 0; for example, cached heights 100 and 120 at positions
      // 0 and 1, with position 2 first visible at top -30, give 220+30=250.
      for (index in 0 until position) {
        itemHeight += childHeightCache[index] ?: 0
      }
      val itemOffset = firstVisibleItemView?.top ?: 0
      itemHeight - itemOffset
    } catch (e: Exception) {
      0
    }
  }

  override fun onLayoutCompleted(state: RecyclerView.State?) {
    super.onLayoutCompleted(state)
    val firstVisiblePosition = findFirstVisibleItemPosition()
    val lastVisiblePosition = findLastVisibleItemPosition()
    if (firstVisiblePosition >= 0 && lastVisiblePosition >= 0 && lastVisiblePosition >= firstVisiblePosition) {
      // Only the positions visible after this layout are recorded, and new heights overwrite old
      // ones, so the cache fills in as the list scrolls.
      for (pos in firstVisiblePosition..lastVisiblePosition) {
        findViewByPosition(pos)?.let { view ->
          childHeightCache[pos] = view.height
        }
      }
    }
  }
}
