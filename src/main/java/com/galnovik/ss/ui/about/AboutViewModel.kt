package com.galnovik.ss.ui.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the about page text as LiveData; setText assigns through setValue, so it must run on the
 * main thread.
 */
class AboutViewModel : ViewModel() {
    val text = MutableLiveData<String>()
    fun setText(text: String) {
        this.text.value = text
    }


}
