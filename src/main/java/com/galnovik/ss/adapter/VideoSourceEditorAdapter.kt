package com.galnovik.ss.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.galnovik.ss.adapter.provider.edit.EditorChildProvider
import com.galnovik.ss.adapter.provider.edit.EditorRootProvider
import com.galnovik.ss.entity.EditorChild
import com.galnovik.ss.entity.EditorRoot
import node.NodeItem

class VideoSourceEditorAdapter(data: MutableList<NodeItem>?) : BaseNodeAdapter(data) {

    companion object {
        @JvmField
        val ROTATE_PAYLOAD = 110
    }

    constructor() : this(null)

    override fun getItemType(data: List<NodeItem>, position: Int): Int {
        return when (data[position]) {
            is EditorRoot -> 0
            is EditorChild -> 1
            else -> -1
        }
    }

    init {
        d2(EditorRootProvider())
        e2(EditorChildProvider())
    }
}
