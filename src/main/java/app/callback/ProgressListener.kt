/*
 * Callbacks for a task's start, progress, cancellation and text messages.
 */
package app.callback

interface ProgressListener {

    fun onStarted()

    fun onProgress(value: Int, max: Int, offset: Int)

    fun onCancel()

    fun onMessage(text: String)
}
