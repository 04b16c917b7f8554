package app.callback

interface ProgressListener {

    fun onStart()

    fun onProgress(value: Int, max: Int, offset: Int)

    fun onCancel()

    fun onMessage(text: String)
}
