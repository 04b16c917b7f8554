/*
 * Manages clicks for the group of views returned by getViews. Its default methods delegate to
 * extensions in ClickListenerDefaultsKt, which register the set itself as each view's
 * View.OnClickListener. Implementers supply only getViews and onClick.
 */
package app.callback

import android.view.View

interface ClickListenerSet : View.OnClickListener {
    /**
     * 設置OnClick事件
     */
    fun setListener2(listener: View.OnClickListener?, vararg views: View?) = setClickListeners(listener, *views)

    /** Takes the click listener off the views of [getViews]. */
    fun clear() {
        getViews()?.let { setListener2(null, *it) }
    }

    /**
     * By default this does not record the views; it only attaches this set as their listener.
     */
    fun addViews(vararg views: View?) = bindViews(*views)

    fun getViews(): Array<out View?>?

    object ClickListenerDeprecated {
        @Deprecated("")
        fun reset(clickSet: ClickListenerSet) {
            clickSet.resetClickListenersCompat()
        }

        @Deprecated("")
        fun setClickListeners(clickSet: ClickListenerSet, listener: View.OnClickListener?, vararg views: View?) {
            clickSet.setClickListenersCompat(listener, *views)
        }

        @Deprecated("")
        fun bindViews(clickSet: ClickListenerSet, vararg views: View?) {
            clickSet.bindViewsCompat(*views)
        }
    }
}
