/*
 * LogSink implementation in which every method has an empty body, so messages and arguments are
 * accepted and dropped without any formatting or output. It can be handed to any code that
 * requires a LogSink when no logging is wanted. Because no method reads its parameters, a null
 * message or a null argument array causes no error here. The class has no state, so a single
 * instance can be shared by all callers.
 */
package callbacks;

public class NoOpLogger implements LogSink {
    @Override
    public void logCritical(String message, Object... args) {
    }

    @Override
    public void logError(String message, Object... args) {
    }

    @Override
    public void logWarn(String message, Object... args) {
    }

    @Override
    public void logLine(String message, Object... args) {
    }

    @Override
    public void logSuccess(String message, Object... args) {
    }

    @Override
    public void logHint(String message, Object... args) {
    }

    @Override
    public void logNote(String message, Object... args) {
    }

    @Override
    public void logQuery(String message, Object... args) {
    }

    @Override
    public void logVerbose(String message, Object... args) {
    }

    @Override
    public void logFine(String message, Object... args) {
    }

    @Override
    public void logFinest(String message, Object... args) {
    }

    @Override
    public void logKeyValue(String message, Object... args) {
    }

    @Override
    public void logNotice(String message, Object... args) {
    }

    @Override
    public void logSevere(String message, Object... args) {
    }

    @Override
    public void logFatal(String message, Object... args) {
    }

    @Override
    public void logAssert(String message, Object... args) {
    }

    @Override
    public void logException(String message, Object... args) {
    }

    @Override
    public void logJson(String message, Object... args) {
    }

    @Override
    public void logGroup(String message, Object... args) {
    }

    @Override
    public void logConfig(String message, Object... args) {
    }

    @Override
    public void logBanner(String message, Object... args) {
    }

    @Override
    public void logQuiet(String message, Object... args) {
    }

    /**
     * Like the others, logGeneric ignores its input. Any method added to LogSink needs an empty
     * override here, or this non-abstract class stops compiling.
     */
    @Override
    public void logGeneric(String message, Object... args) {
    }
}
