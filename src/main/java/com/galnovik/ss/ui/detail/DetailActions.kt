/*
 * Extension functions on DetailViewModel.ActionListener that chain to one another. handleVideo
 * calls validateVideo, and clearState, pauseState and releaseState call their default
 * counterparts, whose bodies are empty. As extensions they resolve statically, so a listener
 * implementation cannot override them.
 */
package com.galnovik.ss.ui.detail

import com.galnovik.ss.source.engine.entity.Video

fun DetailViewModel.ActionListener.validateVideo(video: Video) {
}

fun DetailViewModel.ActionListener.clearState() {
    defaultClearState()
}

fun DetailViewModel.ActionListener.handleVideo(video: Video) = validateVideo(video)

fun DetailViewModel.ActionListener.pauseState() = defaultPauseState()

fun DetailViewModel.ActionListener.releaseState() = defaultReleaseState()

fun DetailViewModel.ActionListener.defaultClearState() {
}

fun DetailViewModel.ActionListener.defaultPauseState() {
}

fun DetailViewModel.ActionListener.defaultReleaseState() {
}
