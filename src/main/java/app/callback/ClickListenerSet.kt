package app.callback

import android.view.View

interface ClickListenerSet : View.OnClickListener {
    /**
     * 設置OnClick事件
     */
    fun setListener2(listener: View.OnClickListener?, vararg views: View?)

    fun clear()

    fun addViews(vararg views: View?)

    fun getViews(): Array<View?>?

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
