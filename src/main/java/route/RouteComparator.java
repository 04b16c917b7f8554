/*
 * Compares a planned route with the route built so far and returns an integer code. match chooses
 * one of three cases: nothing built yet, a multi-hop plan, or a single-hop plan. Each comparison
 * returns -1 when the built route cannot lead to the plan and 0 when both match in full.
 */
package route;

import java.net.InetAddress;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.conn.routing.RouteInfo;
import cz.msebera.android.httpclient.util.Args;

/**
 * Default implementation of {@link RouteMatcher}.
 *
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class RouteComparator implements RouteMatcher {

    @Override
    public int match(final RouteInfo current, final RouteInfo created) {

        Args.notNull(current, "Planned route");
        // A missing route or one with no hops yet yields 1 for a single-hop plan and 2 for a
        // longer one.
        if (created == null || created.getHopCount() < 1) { // nothing created yet
            return getSingleHopResult(current);
        } else if (current.getHopCount() > 1) { // multi-hop route
            return matchMultiHop(current, created);
        } else { // single-hop route
            return matchSingleHop(current, created);
        }
    }
    
    public int matchSingleHop(final RouteInfo current, final RouteInfo created) {
        
        if (created.getHopCount() > 1)
            return -1;
        // the created route is a single-hop route
        if (! current.getTargetHost().equals(created.getTargetHost()))
            return -1;

        if (current.isSecure() != created.isSecure())
            return -1;

        final InetAddress cwla = current.getLocalAddress();
        final InetAddress plla = created.getLocalAddress();
        // A plan without a local address accepts any; a plan with one needs an equal address in
        // the built route.
        if (cwla != null && (! cwla.equals(plla)))
            return -1;

        // otherwise, the route can be re-used
        return 0;
    }
    
    public int getSingleHopResult(final RouteInfo current) {

        return (current.getHopCount() > 1) ? 2 : 1;
    }
    
    public int matchMultiHop(final RouteInfo current, final RouteInfo created) {
        
        if (created.getHopCount() <= 1)
            return -1;

        // compare target hosts of the total route
        if (! current.getTargetHost().equals(created.getTargetHost()))
            return -1;

        final int curr_hops = current.getHopCount();
        final int plan_hops = created.getHopCount();
        if (curr_hops < plan_hops)
            return -1;

        // Only hops before the built route's last hop are compared. Example: a 3-hop plan and a
        // 2-hop built route with the same target and first hop pass this loop and return 4.
        for (int i=0; i< plan_hops-1; i++)
            if (! current.getHopTarget(i).equals(created.getHopTarget(i)))
                return -1;

        // the current route has more hops than the created one
        if (curr_hops > plan_hops)
            return 4;

        // equal number of hops
        if ((created.isTunnelled() && (! current.isTunnelled())) ||
            (created.isLayered() && (! current.isLayered())))
            return -1;
        // With equal hop counts, 3 is returned when the plan is tunnelled but the built route is
        // not yet, and 5 likewise for layering; tunnelling is checked first.
        if ((current.isTunnelled() && (! created.isTunnelled())))
            return 3;
        if ((current.isLayered() && (! created.isLayered())))
            return 5;

        if (current.isSecure() != created.isSecure())
            return -1;

        // otherwise, the route can be re-used
        return 0;
    }
}
