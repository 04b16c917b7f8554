/*
 * Holds the agreement text in a LiveData that the activity fills during onCreate.
 */
package com.galnovik.ss.ui.useragreement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserAgreementViewModel : ViewModel() {
    val content = MutableLiveData<String>()
}
