/*
 * Implementations compare the two RouteInfo values and return one of the step codes from -1 to 5.
 */
package route;

import cz.msebera.android.httpclient.conn.routing.RouteInfo;

/**
 * Chooses the next step towards a planned route from the route established so far: -1 unreachable, 0 complete,
 * 1 connect to the target, 2 connect to a proxy, 3 tunnel to the target, 4 tunnel to a proxy, 5 layer a protocol.
 */
public interface RouteMatcher {
    int match(RouteInfo current, RouteInfo created);
}
