package com.galnovik.ss.adapter.provider.edit

import app.codec.MapUtils
import com.chad.library.adapter.base.provider.a_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galnovik.ss.R
import com.galnovik.ss.entity.EditorChild
import strings.StringDecoder
import node.NodeItem

class EditorChildProvider(private val viewType: Int = 1, private val layoutId: Int = R.layout.layout_adapter_edit_source_item) : a_2() {

    override fun o(): Int {
        return viewType
    }

    override fun p(): Int {
        return layoutId
    }

    override fun f(helper: BaseViewHolder, item: NodeItem) {
        val inputLayout = helper.getView<TextInputLayout>(R.id.adapter_edit_source_item_input_layout)
        val editText = helper.getView<TextInputEditText>(R.id.adapter_edit_source_item_edit_text)
        (item as EditorChild).getPair()?.let { pair ->
            inputLayout.hint = pair.first
            if (pair.second is String) {
                editText.setText((pair.second as String))
            } else if (pair.second is Map<*, *>) {
                (pair.second as MutableMap<*, *>?)?.let { map ->
                    val stringBuilder = StringBuilder()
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
