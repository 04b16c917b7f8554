package route;

import java.net.InetAddress;

import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.conn.routing.RouteInfo;

/**
 * Default implementation of {@link RouteMatcher}.
 *
 */
@concurrency.ThreadingPolicy(threading = ThreadingBehavior.IMMUTABLE)
public class RouteComparator implements RouteMatcher {

    @Override
    public int match(final RouteInfo current, final RouteInfo created) {

        check.Preconditions.notNull(current, "Planned route");
        if (created == null || created.o9() < 1) { // nothing created yet
            return getSingleHopResult(current);
        } else if (current.o9() > 1) { // multi-hop route
            return matchMultiHop(current, created);
        } else { // single-hop route
            return matchSingleHop(current, created);
        }
    }
    
    public int matchSingleHop(final RouteInfo current, final RouteInfo created) {
        
        if (created.o9() > 1)
            return -1;
        // the created route is a single-hop route
        if (! current.n9().equals(created.n9()))
            return -1;

        if (current.e() != created.e())
            return -1;

        final InetAddress cwla = current.getLocalAddress();
        final InetAddress plla = created.getLocalAddress();
        if (cwla != null && (! cwla.equals(plla)))
            return -1;

        // otherwise, the route can be re-used
        return 0;
    }
    
    public int getSingleHopResult(final RouteInfo current) {

        return (current.o9() > 1) ? 2 : 1;
    }
    
    public int matchMultiHop(final RouteInfo current, final RouteInfo created) {
        
        if (created.o9() <= 1)
            return -1;

        // compare target hosts of the total route
        if (! current.n9().equals(created.n9()))
            return -1;

        final int curr_hops = current.o9();
        final int plan_hops = created.o9();
        if (curr_hops < plan_hops)
            return -1;

        for (int i=0; i< plan_hops-1; i++)
            if (! current.r9(i).equals(created.r9(i)))
                return -1;

        // the current route has more hops than the created one
        if (curr_hops > plan_hops)
            return 4;

        // equal number of hops
        if ((created.p9() && (! current.p9())) ||
            (created.u9() && (! current.u9())))
            return -1;
        if ((current.p9() && (! created.p9())))
            return 3;
        if ((current.u9() && (! created.u9())))
            return 5;

        if (current.e() != created.e())
            return -1;

        // otherwise, the route can be re-used
        return 0;
    }
}
