/*
 * onStart does nothing by default. onSuccess and onError forward to r3.ListenerDefaults, whose
 * onError prints the request and the exception to standard error.
 */
package listener;

import com.galnovik.ss.core.Request;

import r3.ListenerDefaults;

/** Told by a spider when it starts a request, when the page was processed, and when the request failed. */
public interface RequestListener {
    default void onStart(Request request) {
    }

    default void onSuccess(Request request) {
        ListenerDefaults.onSuccess(this, request);
    }

    default void onError(Request request, Exception e) {
        ListenerDefaults.onError(this, request, e);
    }
}
