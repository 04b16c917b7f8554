/*
 * Both methods lock the class, so any thread calling isDone sees setup's write.
 */
package app.misc;

/** Start-up steps of the process, run once from Application.onCreate. */
public class Bootstrap {
    private static boolean done;

    public static synchronized void setup() {
        done = true;
    }

    public static synchronized boolean isDone() {
        return done;
    }
}
