/*
 * Draws each CategoryTab as a text label whose selected state mirrors whether it is the current
 * selection. The initial selection and the choice logic come from BaseSelectableAdapter.
 */
package com.galnovik.ss.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovik.ss.R
import com.galnovik.ss.adapter.base.BaseSelectableAdapter
import com.galnovik.ss.source.engine.entity.CategoryTab

class TabItemAdapter(selected: Int, context: Context, data: MutableList<CategoryTab>?) :
    BaseSelectableAdapter<CategoryTab>(context, R.layout.layout_category_tab_item, data, selected) {

    override fun convertSelection(viewHolder: BaseViewHolder, data: CategoryTab?, selected: Boolean) {
        viewHolder.getView<TextView>(R.id.category_tab_item_text).let {
            it.text = data?.name
            // Setting isSelected lets state-based styling on the TextView show the chosen tab.
            it.isSelected = selected
        }
    }
}
