package com.galnovik.ss.ui.editsource

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnovik.ss.source.engine.entity.VideoSource

/**
 * Holds the source being edited. setSource uses setValue, so call it on the main thread; each call
 * re-runs the activity's observer.
 */
class EditSourceViewModel : ViewModel() {
    val source = MutableLiveData<VideoSource>()
    fun setSource(source: VideoSource) {
        this.source.value = source
    }
}
