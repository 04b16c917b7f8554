/*
 * Fetches a list of notices over HTTP and hands them to a caller-supplied function on the Android
 * main thread. fetchNotices builds a Request with a random user agent, a fixed header and a
 * method, then creates a spider with a NoticeCallback that wraps the function, adds NoticeListener
 * as an interceptor and starts it. parseNotices works on a parsed page: it selects the first match
 * of a decoded selector, reads that text as a JSON list of Notice, and posts a non-empty result to
 * the main looper.
 */
package com.galnovik.ss.utils

import android.os.Handler
import android.os.Looper
import app.codec.SpiderUtils
import app.codec.SelectorUtils
import app.codec.UserAgentPool
import app.misc.NoticeCallback
import spider.ParseContext
import listener.RequestListener
import strings.StringDecoder
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.galnovik.ss.core.Request
import com.galnovik.ss.entity.Notice

object NoticeManager {

    /**
     * Both values are decoded once, when the object is first used, and every fetchNotices call
     * reuses them.
     */
    private val noticeUrl = StringDecoder.decode("", "")
    private val requestHeader = StringDecoder.decode("", "")

    /**
     * 通知回调
     */
    private fun notifyListener(function: (List<Notice>) -> Unit, list: List<Notice>) {
        function(list)
    }

    @JvmStatic
    fun parseNotices(function: (List<Notice>) -> Unit, page: ParseContext) {
        val selector = StringDecoder.decode("", "")
        // If the selector finds nothing, the ?.run block is skipped, so the function is never
        // called for this page.
        SelectorUtils.selectFirstFromSupplier(selector, page.getDocument())?.run {
            val res = runCatching {
                // The anonymous TypeToken subclass keeps the full List<Notice> type, so Gson can
                // build Notice elements instead of generic maps.
                val type = object : TypeToken<List<Notice>>() {}.type
                Gson().fromJson<List<Notice>>(this, type)
            }
            if (res.isSuccess) {
                val notices = res.getOrNull()
                // A null or empty list only prints a message, so the function is called only when
                // there is at least one notice.
                if (null != notices && notices.count() > 0) {
                    println(StringDecoder.decode("", "") + notices)
                    // Posting to the main looper runs the function on the UI thread, whatever
                    // thread parseNotices was called on.
                    Handler(Looper.getMainLooper()).post {
                        notifyListener(function, notices)
                    }
                } else {
                    println(StringDecoder.decode("", ""))
                }
            }
            // A parse failure is printed and swallowed, so neither the caller nor the function
            // hears about it.
            res.exceptionOrNull()?.run {
                printStackTrace()
                println(StringDecoder.decode("", "") + this.message)
            }
        }
    }

    fun fetchNotices(function: (List<Notice>) -> Unit) {
        val request = Request(noticeUrl)
        request.putHeader(StringDecoder.decode("", ""), UserAgentPool().getRandomUserAgent())
        request.putHeader(StringDecoder.decode("", ""), requestHeader)
        request.setMethod(StringDecoder.decode("", ""))
        // If createSpider returns null, nothing is started and the function is never called.
        SpiderUtils.createSpider(NoticeCallback(function), request, 2)?.run {
            SpiderUtils.addInterceptors(this, NoticeListener())
            start()
        }
    }


    /**
     * Interceptor that only logs failed requests with the error message and the request; it does
     * nothing on success.
     */
    class NoticeListener : RequestListener {

        override fun onSuccess(request: Request?) {
        }

        override fun onError(request: Request?, e: Exception) {
            println(StringDecoder.decode("", "") + e.message + StringDecoder.decode("", "") + request)
        }
    }
}
