package com.galnovik.ss.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringDecoder

/**
 * 【清除 [GridLayoutManager] 中的空白】
 */
class ClearGridItemPaddingDecoration(

) : RecyclerView.ItemDecoration() {
    var offset = 0
    var enabled = false


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager != null && parent.layoutManager is GridLayoutManager && parent.adapter != null && parent.adapter is BaseQuickAdapter<*, *>) {
            val adapter = parent.adapter as BaseQuickAdapter<*, *>?
            val position = parent.getChildAdapterPosition(view)
            val viewType = adapter!!.getItemViewType(position)


            //You will need to change this condition
            // if the item view type is not of REGULAR.
            if (viewType != 1) {
                //one row type will not take all room and there is empty space will occure.
                offset++
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
            val columnCount = (parent.layoutManager as GridLayoutManager).spanCount
            val currentPosition: Int = position - offset
            println(StringDecoder.decode("", "") + currentPosition + StringDecoder.decode("", "") + viewType) //Debug

            println(StringDecoder.decode("", "") + viewType)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
