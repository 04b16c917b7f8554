/*
 * Supplies a possibly null View; implementers must define getView.
 */
package ui.holder

import android.view.View

interface ViewProvider {

    fun getView(): View?
}
