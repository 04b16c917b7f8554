/*
 * Holds the video source list for SourceFragment, filling it from SourceManager on demand.
 */
package com.galnovik.ss.ui.main.fragment.source

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnovik.ss.source.engine.entity.VideoSource
import app.misc.SourceManager

class SourceViewModel : ViewModel() {
    val sources: MutableLiveData<List<VideoSource>> = MutableLiveData()

    fun refreshSources() {
        // Loads only when nothing is held, so repeated calls keep the existing list. A null or
        // empty value triggers a fresh read.
        if (sources.value == null || sources.value.isNullOrEmpty()) {
            val sourceList = SourceManager.getInstance().videoSources
            sources.value = sourceList
        }
    }
}
