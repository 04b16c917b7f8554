/*
 * Binds a group row of the source editor, showing the group name and an arrow whose angle reflects
 * whether the group is expanded. A full bind sets the angle at once, while a bind carrying
 * ROTATE_PAYLOAD animates it. A click toggles the group through the adapter and sends that
 * payload, which triggers the animated rebind.
 */
package com.galnovik.ss.adapter.provider.edit

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovik.ss.R
import com.galnovik.ss.adapter.VideoSourceEditorAdapter
import com.galnovik.ss.entity.EditorRoot
import com.chad.library.adapter.base.entity.node.BaseNode

class EditorRootProvider(private val viewType: Int = 0, private val layoutResId: Int = R.layout.layout_editor_root_item) : BaseNodeProvider() {

    override val itemViewType: Int
        get() = viewType

    override val layoutId: Int
        get() = layoutResId

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(R.id.editor_root_item_title, (item as EditorRoot).getGroupName())
        // No animation on a full bind, so a recycled row shows the correct angle immediately.
        animateArrow(helper, item, false)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        // Payloads other than ROTATE_PAYLOAD are ignored, so such a partial bind leaves the title
        // and arrow untouched.
        payloads.forEach {
            if (it is Int && it == VideoSourceEditorAdapter.ROTATE_PAYLOAD) {
                animateArrow(helper, item)
            }
        }
    }

    private fun animateArrow(helper: BaseViewHolder, item: BaseNode, shouldAnimate: Boolean = true) {
        val expandableItem = item as EditorRoot
        val arrow = helper.getView<ImageView>(R.id.editor_root_item_arrow)
        // Read after the toggle has happened, so a group that just opened turns to -90 degrees and
        // a closed one to 90.
        if (expandableItem.isExpanded) {
            if (shouldAnimate) {
                // A 200 ms rotation that slows toward its end.
                ViewCompat.animate(arrow).setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(-90f)
                    .start()
            } else {
                arrow.rotation = -90f
            }
        } else {
            if (shouldAnimate) {
                ViewCompat.animate(arrow).setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(90f)
                    .start()
            } else {
                arrow.rotation = 90f
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        item: BaseNode,
        position: Int
    ) {
        // The parent payload makes the group row rebind through the payload overload rather than a
        // full bind.
        getAdapter()?.expandOrCollapse(position, parentPayload = VideoSourceEditorAdapter.ROTATE_PAYLOAD)
    }
}
