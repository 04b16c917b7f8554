/*
 * Fills an editor entry row from the EditorChild's pair: the first element becomes the input hint
 * and the second becomes the field text. A String is shown as is, a Map is flattened to one line
 * per entry, and any other value is shown with toString.
 */
package com.galnovik.ss.adapter.provider.edit

import app.codec.MapUtils
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galnovik.ss.R
import com.galnovik.ss.entity.EditorChild
import strings.StringDecoder
import com.chad.library.adapter.base.entity.node.BaseNode

class EditorChildProvider(private val viewType: Int = 1, private val layoutResId: Int = R.layout.layout_adapter_edit_source_item) : BaseNodeProvider() {

    override val itemViewType: Int
        get() = viewType

    override val layoutId: Int
        get() = layoutResId

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val inputLayout = helper.getView<TextInputLayout>(R.id.adapter_edit_source_item_input_layout)
        val editText = helper.getView<TextInputEditText>(R.id.adapter_edit_source_item_edit_text)
        (item as EditorChild).getPair()?.let { pair ->
            inputLayout.hint = pair.first
            // The type checks run in order, so a String never reaches the Map or toString
            // branches.
            if (pair.second is String) {
                editText.setText((pair.second as String))
            } else if (pair.second is Map<*, *>) {
                (pair.second as MutableMap<*, *>?)?.let { map ->
                    val stringBuilder = StringBuilder()
                    // Each entry is written as the key, then the StringDecoder result, then the
                    // value, e.g. two entries give two lines joined by one newline.
                    MapUtils.forEachAll(map) { k, v ->
                        if (stringBuilder.toString().isNotBlank()) {
                            stringBuilder.append("\n")
                        }
                        stringBuilder.append("$k${StringDecoder.decode("", "")}$v")
                    }
                    editText.setText(stringBuilder.toString())
                }
            } else {
                editText.setText(pair.second?.toString())
            }
        }
    }
}
