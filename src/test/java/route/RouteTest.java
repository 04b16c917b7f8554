/*
 * Checks RouteComparator.match on routes to one target: direct, through one proxy, through two
 * proxies, tunnelled, and layered. It also writes connection-manager, connection and route
 * settings through the httpparams beans into one BasicHttpParams. Then it reads each setting back
 * by the key constants in the matching ParamNames classes.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.conn.params.ConnPerRouteBean;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import cz.msebera.android.httpclient.conn.routing.RouteInfo;
import cz.msebera.android.httpclient.params.BasicHttpParams;

import httpparams.ConnManagerParamNames;
import httpparams.ConnManagerParams;
import httpparams.ConnectionParamNames;
import httpparams.ConnectionParamsBean;
import httpparams.RouteParamNames;
import httpparams.RouteParams;

import org.junit.Test;

public class RouteTest {
    private final HttpHost target = new HttpHost("video.test", 80);
    private final HttpHost other = new HttpHost("other.test", 80);
    private final HttpHost proxy1 = new HttpHost("proxy1.test", 8080);
    private final HttpHost proxy2 = new HttpHost("proxy2.test", 8080);
    private final RouteComparator comparator = new RouteComparator();

    /**
     * Builds a route to target with no local address and the given proxies in order. The secure
     * flag is false, and the two booleans choose the tunnel and layer types.
     */
    private HttpRoute route(HttpHost[] proxies, boolean tunnelled, boolean layered) {
        return new HttpRoute(target, null, proxies, false,
                tunnelled ? RouteInfo.TunnelType.TUNNELLED : RouteInfo.TunnelType.PLAIN,
                layered ? RouteInfo.LayerType.LAYERED : RouteInfo.LayerType.PLAIN);
    }

    @Test
    public void nextStepTowardsThePlannedRoute() {
        HttpRoute direct = new HttpRoute(target);
        HttpRoute viaProxy = new HttpRoute(target, null, proxy1, false);
        // The first argument is the route aimed at, the second the route held so far, with null
        // for none yet. The expected numbers coincide with HttpClient's route-director step codes:
        // -1 unreachable, 0 complete, 1 connect target, 2 connect proxy, 3 tunnel target, 4 tunnel
        // proxy, 5 layer protocol.
        assertEquals(1, comparator.match(direct, null));
        assertEquals(2, comparator.match(viaProxy, null));
        assertEquals(0, comparator.match(direct, new HttpRoute(target)));
        // -1 when the current route leads to another host, or goes through a proxy the aimed-at
        // route lacks.
        assertEquals(-1, comparator.match(direct, new HttpRoute(other)));
        assertEquals(-1, comparator.match(direct, viaProxy));
        HttpRoute twoProxies = route(new HttpHost[] {proxy1, proxy2}, false, false);
        // Aimed at proxy1 then proxy2 while holding only proxy1: the chain grows by one proxy, so
        // 4. The reverse, holding a longer chain than aimed at, gives -1.
        assertEquals(4, comparator.match(twoProxies, viaProxy));
        assertEquals(-1, comparator.match(viaProxy, twoProxies));
        HttpRoute tunnelled = route(new HttpHost[] {proxy1}, true, false);
        // Same proxy, aimed tunnelled but held plain, gives 3. Once tunnelled, a layer still to
        // add gives 5, and equal tunnelled routes give 0.
        assertEquals(3, comparator.match(tunnelled, viaProxy));
        assertEquals(5, comparator.match(route(new HttpHost[] {proxy1}, true, true), tunnelled));
        assertEquals(0, comparator.match(tunnelled, route(new HttpHost[] {proxy1}, true, false)));
    }

    @Test
    public void beansWriteTheirParameters() {
        BasicHttpParams params = new BasicHttpParams();
        ConnPerRouteBean perRoute = new ConnPerRouteBean(4);
        // Each bean writes into the params object it was built with, so all five settings end up
        // in the same BasicHttpParams.
        ConnManagerParams manager = new ConnManagerParams(params);
        manager.setMaxTotal(20);
        manager.setTimeout(1500L);
        manager.setMaxPerRoute(perRoute);
        new ConnectionParamsBean(params).setMaxStatusLineGarbage(7);
        new RouteParams(params).setDefaultProxy(proxy1);
        assertEquals(20, params.getIntParameter(ConnManagerParamNames.CONN_MANAGER_MAX_TOTAL, 0));
        assertEquals(1500L, params.getLongParameter(ConnManagerParamNames.CONN_MANAGER_TIMEOUT, 0));
        // assertSame shows the per-route bean is kept as the very object passed in.
        assertSame(perRoute, params.getParameter(ConnManagerParamNames.CONN_MANAGER_MAX_PER_ROUTE));
        assertEquals(7, params.getIntParameter(ConnectionParamNames.MAX_STATUS_LINE_GARBAGE, 0));
        assertSame(proxy1, params.getParameter(RouteParamNames.ROUTE_DEFAULT_PROXY));
    }
}
