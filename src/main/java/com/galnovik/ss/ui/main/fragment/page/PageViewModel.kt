/*
 * Holds no state; serves only as PageFragment's view model class.
 */
package com.galnovik.ss.ui.main.fragment.page

import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {

}
