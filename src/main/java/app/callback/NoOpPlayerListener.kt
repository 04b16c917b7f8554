/*
 * Open base for UpdateListener that ignores the events it overrides, so subclasses override only
 * what they need. onMuteChanged defers to the interface default.
 */
package app.callback

import playback.UpdateListener

open class NoOpPlayerListener : UpdateListener {

    override fun pause() {}

    override fun onMuteChanged(isMute: Boolean) {
        super.onMuteChanged(isMute)
    }

    override fun onTitleChanged(title: String?) {}

    override fun onDescriptionChanged(desc: String?) {}

    override fun onProgressChanged(progress: Int) {}

    override fun onPrepared() {}

    override fun onCompletion() {}
}
