/*
 * Receives a request's parsed result or its exception, posted to the main thread by RequestHelper.
 */
package http;

public interface RequestCallback {
    void onSuccess(Object result);

    void onError(Exception e);
}
