/*
 * Single-argument callback that receives one value of type T and returns nothing.
 */
package app.listener;

public interface ValueReceiver<T> {
    void receive(T value);
}
