/*
 * Fetches notices through NoticeManager for MainActivity and starts a source refresh on the
 * SourceManager singleton.
 */
package com.galnovik.ss.ui.main

import android.content.Context
import androidx.lifecycle.ViewModel
import app.misc.SourceManager
import com.galnovik.ss.entity.Notice
import com.galnovik.ss.utils.NoticeManager

class MainViewModel : ViewModel() {

    interface NoticeListener {
        fun onNotices(noticeList: List<Notice>)
    }

    fun initNoticeData(listener: NoticeListener) {
        // An empty result is dropped, so the listener is called only with a list that has at least
        // one notice.
        NoticeManager.fetchNotices { noticeList ->
            if (noticeList.isNotEmpty()) {
                listener.onNotices(noticeList)
            }
        }
    }

    fun initialize(context: Context) {
        val sourceManager = SourceManager.getInstance()
        sourceManager.refreshSources(context)
    }
}
