/*
 * Holds the category screen state as LiveData and decides whether there is anything to show.
 * loadCategories keeps the sources from SourceManager that have at least one category. If any
 * remain, it publishes them and calls onSourcesLoaded; otherwise it calls onEmpty and sets an
 * error title. showError and clearError always update title and errorVisible together.
 */
package com.galnovik.ss.ui.main.fragment.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.misc.SourceManager
import com.galnovik.ss.source.engine.entity.VideoSource
import strings.StringDecoder

class CategoryViewModel : ViewModel() {

    val videoSources = MutableLiveData<List<VideoSource>>(ArrayList());

    var title = MutableLiveData<String>()
    var tabsVisible = MutableLiveData<Boolean>(false)
    var errorVisible = MutableLiveData<Boolean>(false)

    private var listener: CategoryListener? = null

    fun showError(message: String) {
        title.value = message;
        errorVisible.value = true
    }

    fun clearError() {
        title.value = ""
        errorVisible.value = false
    }

    /**
     * Every registration triggers a fresh load, so a newly set listener always gets one callback.
     */
    fun setListener(l: CategoryListener) {
        listener = l
        loadCategories()
    }

    fun loadCategories() {
        val sourceList = SourceManager.getInstance().videoSources
        if (sourceList != null && sourceList.size > 0) {

            val list = ArrayList<VideoSource>()
            sourceList.forEach {
                // Null sources and sources whose config is null or empty are dropped. Example:
                // three sources with configs of size 2, 0 and null leave one.
                it?.getCategoryConfig()?.takeIf { config -> config.size > 0 }?.run { list.add(it) }
            }

            if (list.size > 0) {
                videoSources.value = list
                listener?.onSourcesLoaded(list)
                // The error state is cleared only after the listener has received the list.
                clearError()
            } else {
                // Both empty cases call onEmpty before setting the error state.
                listener?.onEmpty()

                showError(StringDecoder.decode("", ""))

            }
        } else {
            listener?.onEmpty()
            showError(StringDecoder.decode("", ""))
        }
    }

    interface CategoryListener {
        fun onSourcesLoaded(list: List<VideoSource>)

        fun onEmpty()
    }


}
