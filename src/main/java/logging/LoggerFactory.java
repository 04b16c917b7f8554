/*
 * Makes a new Logger on every call, named by the class's simple name.
 */
package logging;

public class LoggerFactory {
    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getSimpleName());
    }
}
