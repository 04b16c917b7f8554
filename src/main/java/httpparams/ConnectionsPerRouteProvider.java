/*
 * Deprecated callback that returns an int connection limit for a given HttpRoute.
 */
package httpparams;

import cz.msebera.android.httpclient.conn.routing.HttpRoute;

@Deprecated
public interface ConnectionsPerRouteProvider {
    int getMaxConnectionsPerRoute(HttpRoute route);
}
