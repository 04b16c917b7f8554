/*
 * Only onMuteChanged has an empty default; every other callback must be implemented.
 */
package playback

/** Told what the player does. */
interface UpdateListener {
    fun pause()

    fun onMuteChanged(isMute: Boolean) {}

    fun onTitleChanged(title: String?)

    fun onDescriptionChanged(desc: String?)

    fun onProgressChanged(progress: Int)

    fun onPrepared()

    fun onCompletion()
}
