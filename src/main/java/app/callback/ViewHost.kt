/*
 * Something that can be refreshed; getView returns null unless overridden.
 */
package app.callback

import android.view.View

interface ViewHost {
    fun getView(): View? = null

    fun refresh()
}
