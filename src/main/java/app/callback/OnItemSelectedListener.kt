/*
 * FilterDialogUtils.showOptionDialog calls it from each option's click, passing the sheet's
 * adapter and position.
 */
package app.callback

import android.view.View
import com.galnovik.ss.adapter.base.BaseSelectableAdapter

/** Told when an item of a selectable list is clicked, with whether it was selected before the click. */
interface OnItemSelectedListener {
    fun onItemSelected(adapter: BaseSelectableAdapter<*>, view: View, index: Int, selected: Boolean)
}
