/*
 * Convenience extensions on IVideoController that turn seconds into milliseconds, supply default
 * values and route panel toggling by ListType.
 */
@file:JvmName("PlayerActionsKt")

package player.control

import com.galnovik.ss.widget.view.player.impl.IVideoController

fun IVideoController.seekForward(seconds: Int) = this.setSkip(seconds)

/**
 * Resolves to setTimeoutSeconds below; for example, 5 seconds reaches setTimeoutMillis as 5000 ms.
 */
fun IVideoController.setTimeout(seconds: Int) = this.setTimeoutSeconds(seconds)

fun IVideoController.toggleList(type: IVideoController.ListType, show: Boolean) {
    this.toggleListPanel(type, show)
}

fun IVideoController.setRateDefault(rate: Int = 30) {
    this.setRate(rate)
}

/**
 * Although the parameter is named timeoutMs, it is passed to seekToMillis as the target position,
 * defaulting to 30 000 ms.
 */
fun IVideoController.seekToDefault(timeoutMs: Long = 30_000L) {
    this.seekToMillis(timeoutMs)
}

fun IVideoController.setSkipDefault(skip: Int = 30) {
    this.setSkip(skip)
}

fun IVideoController.setTimeoutDefault(timeoutMs: Long = 30_000L) {
    this.setTimeoutMillis(timeoutMs)
}

/**
 * The multiplication is done in Long so large inputs do not overflow Int; for example, 90 seconds
 * becomes 90000L.
 */
fun IVideoController.seekToSeconds(seconds: Int) {
    this.seekToMillis(seconds * 1000L)
}

fun IVideoController.setTimeoutSeconds(seconds: Int) {
    this.setTimeoutMillis(seconds * 1000L)
}

fun IVideoController.toggleListPanel(type: IVideoController.ListType, show: Boolean) {
    // show selects between the show and hide method of the panel that matches type.
    when (type) {
        IVideoController.ListType.EPISODE -> if (show) this.showEpisodeList() else this.hideEpisodeList()
        IVideoController.ListType.SPEED -> if (show) this.showSpeedList() else this.hideSpeedList()
        IVideoController.ListType.SCALE -> if (show) this.showScaleList() else this.hideScaleList()
    }
}
