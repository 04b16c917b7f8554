/*
 * Callbacks across a popup's life, all without defaults, so an implementer must write every one.
 * onBackPressed alone returns a value, and each callback may receive a null view.
 */
package popup

import com.lxj.xpopup.core.BasePopupView

/** Told what a popup does. */
interface PopupListener {
    fun onCreated(popupView: BasePopupView?)

    fun onBackPressed(popupView: BasePopupView?): Boolean

    fun beforeShow(popupView: BasePopupView?)

    fun onDrag(popupView: BasePopupView?, targetOffset: Int, percent: Float, beforeDismiss: Boolean)

    fun onShow(popupView: BasePopupView?)

    fun beforeDismiss(popupView: BasePopupView?)

    fun onKeyboardStateChanged(popupView: BasePopupView?, code: Int)

    fun onDismiss(popupView: BasePopupView?)

    fun onClickOutside(popupView: BasePopupView?)
}
