/*
 * Lays out an editable source as a two-level tree of EditorRoot groups and EditorChild entries,
 * with group rows spanning the full width. ROTATE_PAYLOAD is the payload sent to a group row on
 * expand or collapse so EditorRootProvider can animate its arrow.
 */
package com.galnovik.ss.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.galnovik.ss.adapter.provider.edit.EditorChildProvider
import com.galnovik.ss.adapter.provider.edit.EditorRootProvider
import com.galnovik.ss.entity.EditorChild
import com.galnovik.ss.entity.EditorRoot
import com.chad.library.adapter.base.entity.node.BaseNode

class VideoSourceEditorAdapter(data: MutableList<BaseNode>?) : BaseNodeAdapter(data) {

    companion object {
        /**
         * EditorRootProvider compares against this exact value, so both must keep the same
         * constant.
         */
        @JvmField
        val ROTATE_PAYLOAD = 110
    }

    constructor() : this(null)

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // 0 and 1 equal the default viewType of EditorRootProvider and EditorChildProvider; other
        // nodes get -1.
        return when (data[position]) {
            is EditorRoot -> 0
            is EditorChild -> 1
            else -> -1
        }
    }

    init {
        addFullSpanNodeProvider(EditorRootProvider())
        addNodeProvider(EditorChildProvider())
    }
}
