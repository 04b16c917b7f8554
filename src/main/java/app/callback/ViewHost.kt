package app.callback

import android.view.View

interface ViewHost {
    fun getHostView(): View?

    fun refresh()
}
