package route;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpHost;

import message.ClientRequest;

import protocol.ExecutionContext;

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
    cz.msebera.android.httpclient.conn.routing.a_2 planRoute(
            HttpHost target, ClientRequest request,
            ExecutionContext context)
        throws HttpException;
}
