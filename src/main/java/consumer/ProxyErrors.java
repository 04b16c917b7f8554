/*
 * Reflects on the protected error handler of a proxy and calls it on the given object, turning
 * reflection failures into unchecked errors.
 */
package consumer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a commons-io proxy's handleIOException(IOException), which the library declares protected, so that only
 * its own package and subclasses could call it directly. The call dispatches to the proxy's own override.
 */
final class ProxyErrors {
    private ProxyErrors() {
    }

    static void handle(Class<?> proxyType, Object proxy, IOException error) throws IOException {
        try {
            // getDeclaredMethod finds only methods declared by proxyType itself, not inherited
            // ones, so the class passed must declare the handler.
            Method handler = proxyType.getDeclaredMethod("handleIOException", IOException.class);
            handler.setAccessible(true);
            handler.invoke(proxy, error);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
