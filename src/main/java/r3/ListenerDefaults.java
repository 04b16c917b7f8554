/*
 * Static bodies for RequestListener's defaults, each taking the listener itself first.
 */
package r3;

import com.galnovik.ss.core.Request;

import listener.RequestListener;

/** Bodies of the default methods of listener.RequestListener. */
public final class ListenerDefaults {
    private ListenerDefaults() {
    }

    public static void onSuccess(RequestListener listener, Request request) {
    }

    public static void onError(RequestListener listener, Request request, Exception e) {
        // Prints the request's text and the exception's text to standard error as one line.
        System.err.println(request + ": " + e);
    }
}
