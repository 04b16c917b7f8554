package app.stub

import callbacks.LogSink

/**
 * A [LogSink] implementation that can be extended to override only specific log methods.
 *
 * This class provides default no-op implementations for all interface logging methods,
 * allowing subclasses to override only the methods they need.
 */
open class NoOpLogger : LogSink {
    override fun logAssert(tag: String?, vararg args: Any) {}
    override fun logCritical(tag: String?, vararg args: Any) {}
    override fun logException(tag: String?, vararg args: Any) {}
    override fun logFatal(tag: String?, vararg args: Any) {}
    override fun logGroup(tag: String?, vararg args: Any) {}
    override fun logJson(tag: String?, vararg args: Any) {}
    override fun logKeyValue(tag: String?, vararg args: Any) {}
    override fun logNotice(tag: String?, vararg args: Any) {}
    override fun logQuiet(tag: String?, vararg args: Any) {}
    override fun logSevere(tag: String?, vararg args: Any) {}
    override fun logBanner(tag: String?, vararg args: Any) {}
    override fun logConfig(tag: String?, vararg args: Any) {}
    override fun logError(tag: String?, vararg args: Any) {}
    override fun logFine(tag: String?, vararg args: Any) {}
    override fun logFinest(tag: String?, vararg args: Any) {}
    override fun logGeneric(tag: String?, vararg args: Any) {}
    override fun logHint(tag: String?, vararg args: Any) {}
    override fun logLine(tag: String?, vararg args: Any) {}
    override fun logNote(tag: String?, vararg args: Any) {}
    override fun logQuery(tag: String?, vararg args: Any) {}
    override fun logSuccess(tag: String?, vararg args: Any) {}
    override fun logVerbose(tag: String?, vararg args: Any) {}
    override fun logWarn(tag: String?, vararg args: Any) {}
}
