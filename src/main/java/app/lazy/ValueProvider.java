/*
 * get returns an Object, so callers cast the result themselves.
 */
package app.lazy;

/** A value that is worked out before it is read. */
public interface ValueProvider {
    Object get();
}
