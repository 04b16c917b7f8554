/*
 * Holds the current fragment switch and search keyword as LiveData for SearchActivity to observe;
 * both setters assign value directly, so they must run on the main thread.
 */
package com.galnovik.ss.ui.search

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnovik.ss.entity.SwitchInfo

class SearchViewModel: ViewModel() {

    val switchLiveData = MutableLiveData<SwitchInfo>()
    val keywordLiveData = MutableLiveData<String>()

    fun setKeyword(keyword: String) {
        if (!TextUtils.isEmpty(keyword)) {
            keywordLiveData.value = keyword
        }
    }

    fun postSwitch(fragment: Fragment, isSearch: Boolean, keyword: String?) {
        switchLiveData.value = SwitchInfo(fragment, isSearch, keyword)
    }
}
