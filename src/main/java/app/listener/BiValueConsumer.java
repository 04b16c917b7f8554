/*
 * Two-argument callback taking one value of type T and one of U.
 */
package app.listener;

public interface BiValueConsumer<T, U> {
    void accept(T first, U second);
}
