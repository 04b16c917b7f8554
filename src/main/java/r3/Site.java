/*
 * Holds no state; create returns a new Site on every call.
 */
package r3;

/** The site a processor crawls. */
public class Site {
    public static Site create() {
        return new Site();
    }
}
