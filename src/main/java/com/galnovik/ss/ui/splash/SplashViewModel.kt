/*
 * Holds the splash screen's version text; setText ignores null, keeping any earlier value.
 */
package com.galnovik.ss.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
    val textData: MutableLiveData<String> = MutableLiveData()

    fun setText(text: String?) {
        text?.also {
            textData.value = it
        }
    }
}
