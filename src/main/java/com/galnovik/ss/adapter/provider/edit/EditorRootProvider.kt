package com.galnovik.ss.adapter.provider.edit

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.provider.a_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovik.ss.R
import com.galnovik.ss.adapter.VideoSourceEditorAdapter
import com.galnovik.ss.entity.EditorRoot
import node.NodeItem

class EditorRootProvider(private val viewType: Int = 0, private val layoutId: Int = R.layout.layout_editor_root_item) : a_2() {

    override fun o(): Int {
        return viewType
    }

    override fun p(): Int {
        return layoutId
    }

    override fun f(helper: BaseViewHolder, item: NodeItem) {
        helper.setText(R.id.editor_root_item_title, (item as EditorRoot).getGroupName())
        animateArrow(helper, item, false)
    }

    override fun i(
        helper: BaseViewHolder,
        item: NodeItem,
        payloads: List<Any>
    ) {
        payloads.forEach {
            if (it is Int && it == VideoSourceEditorAdapter.ROTATE_PAYLOAD) {
                animateArrow(helper, item)
            }
        }
    }

    private fun animateArrow(helper: BaseViewHolder, item: NodeItem, shouldAnimate: Boolean = true) {
        val expandableItem = item as EditorRoot
        val iv_arrow = helper.getView<ImageView>(R.id.editor_root_item_arrow)
        if (expandableItem.isExpanded()) {
            if (shouldAnimate) {
                ViewCompat.animate(iv_arrow).setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(-90f)
                    .start()
            } else if (!shouldAnimate) {
                iv_arrow.rotation = -90f
            }
        } else {
            if (shouldAnimate) {
                ViewCompat.animate(iv_arrow).setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(90f)
                    .start()
            } else if (!shouldAnimate) {
                iv_arrow.rotation = 90f
            }
        }
    }

    override fun t(
        helper: BaseViewHolder,
        view: View,
        item: NodeItem,
        position: Int
    ) {
        j()?.P2(position, parentPayload = VideoSourceEditorAdapter.ROTATE_PAYLOAD)
    }
}
