package route;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpHost;

import cz.msebera.android.httpclient.HttpRequest;

import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Interface to encapsulate the process of routing a message within the client.
 * A <code>RoutePlanner</code> implementation is responsible for
 * calculating the route for an HTTP request.
 *
 */
public interface RoutePlanner {

    /**
     * Determines the route to the target host for the given request.
     *
     * @param target  the target host for the request.
     * @param request the request to execute
     * @param context the context to use for the execution
     *
     * @return the route that the request should take
     *
     * @throws HttpException in case of a problem
     */
    HttpRoute planRoute(
            HttpHost target, HttpRequest request,
            HttpContext context)
        throws HttpException;
}
