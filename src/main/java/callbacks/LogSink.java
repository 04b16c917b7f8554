/*
 * Logging contract with one method per message category, each taking a message and a variable
 * argument list. The interface sets no rule for how message and args are combined, so that is left
 * to each implementation; NoOpLogger, for one, discards every call.
 */
package callbacks;

public interface LogSink {
    /**
     * A call with no extra arguments reaches the implementation as an empty args array.
     */
    void logCritical(String message, Object... args);

    void logError(String message, Object... args);

    void logWarn(String message, Object... args);

    void logLine(String message, Object... args);

    void logSuccess(String message, Object... args);

    void logHint(String message, Object... args);

    void logNote(String message, Object... args);

    void logQuery(String message, Object... args);

    void logVerbose(String message, Object... args);

    void logFine(String message, Object... args);

    void logFinest(String message, Object... args);

    void logKeyValue(String message, Object... args);

    void logNotice(String message, Object... args);

    void logSevere(String message, Object... args);

    void logFatal(String message, Object... args);

    void logAssert(String message, Object... args);

    void logException(String message, Object... args);

    void logJson(String message, Object... args);

    void logGroup(String message, Object... args);

    void logConfig(String message, Object... args);

    void logBanner(String message, Object... args);

    void logQuiet(String message, Object... args);

    void logGeneric(String message, Object... args);
}
