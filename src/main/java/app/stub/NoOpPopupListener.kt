package app.stub

import com.lxj.xpopup.core.BasePopupView
import popup.PopupListener

/**
 * A [PopupListener] implementation that can be extended to override only specific popup methods.
 *
 * This class provides default no-op implementations for all interface methods,
 * allowing subclasses to override only the methods they need.
 */
open class NoOpPopupListener : PopupListener {
    override fun onCreated(popupView: BasePopupView?) {}
    override fun onBackPressed(popupView: BasePopupView?): Boolean = false
    override fun beforeShow(popupView: BasePopupView?) {}
    override fun onDrag(popupView: BasePopupView?, targetOffset: Int, percent: Float, beforeDismiss: Boolean) {}
    override fun onShow(popupView: BasePopupView?) {}
    override fun beforeDismiss(popupView: BasePopupView?) {}
    override fun onKeyboardStateChanged(popupView: BasePopupView?, code: Int) {}
    override fun onDismiss(popupView: BasePopupView?) {}
    override fun onClickOutside(popupView: BasePopupView?) {}
}
