/*
 * Binds a player to a DetailViewModel by observing its LiveData with the hosting context as
 * lifecycle owner: state and tip updates are shown, and an episode pair whose flag is set and
 * whose address is known is set up with a joined title, seeked to the saved position and started.
 */
package com.galnovik.ss.widget.view.player

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.galnovik.ss.ui.detail.DetailViewModel

/**
 * The detail page's player. It plays the episode that the view model hands it once its address is known, from the
 * saved position, and shows the view model's state and tips.
 */
class SeriesVideoPlayerKt : SeriesVideoController {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    /** The player on screen: this one, or the full-screen one while it shows. */
    val currentSeriesPlayer: SeriesVideoPlayerKt
        get() = currentSeriesController as SeriesVideoPlayerKt

    private var viewModel: DetailViewModel? = null

    /** The next button plays the next episode of the line. */
    override fun playNext(): Boolean = viewModel?.moveToNextEpisode() ?: false

    fun setViewModel(viewModel: DetailViewModel) {
        this.viewModel = viewModel
        // The view's context must be a LifecycleOwner, such as the hosting activity, or this cast
        // throws.
        val owner = context as LifecycleOwner
        viewModel.stateTipLive.observe(owner) { setStateTip(it) }
        viewModel.statusLive.observe(owner) { status ->
            if (status != null) {
                setStateAndUiForState(status.first)
                setStateTip(status.second)
            }
        }
        viewModel.epController.observe(owner) { pair ->
            val episode = pair?.first ?: return@observe
            if (pair.second && episode.videoUrl != null) {
                setUp(episode.videoUrl, episode.isCacheable, formatTitle(viewModel.videoLiveData.value?.videoName, episode.name))
                // A missing saved position starts from 0.
                setSeekOnStart(viewModel.playPosition.value ?: 0)
                startPlayLogic()
            }
        }
    }

    /** The video was cast to a screen and the cast ended: the video goes on here. */
    fun exitCastMode() {
        onVideoResume()
    }

    companion object {
        /**
         * The two names are joined with one space and nulls dropped, so a missing episode name
         * leaves only the video name.
         */
        @JvmStatic
        fun formatTitle(videoName: String?, episodeName: String?): String =
            listOfNotNull(videoName, episodeName).joinToString(" ")
    }
}
