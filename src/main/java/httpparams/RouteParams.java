/*
 * Deprecated bean that stores a proxy host, a forced route or a local address as objects in the
 * HttpParams supplied at construction, each under its RouteParamNames key. The setters only write,
 * passing each value through as given, and calling a setter again replaces the value stored
 * before.
 */
package httpparams;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;

import java.net.InetAddress;

import cz.msebera.android.httpclient.params.HttpAbstractParamBean;
import cz.msebera.android.httpclient.params.HttpParams;

@Deprecated
public class RouteParams extends HttpAbstractParamBean {

    public RouteParams(final HttpParams params) {
        super(params);
    }

    public void setDefaultProxy(final HttpHost host) {
        params.setParameter(RouteParamNames.ROUTE_DEFAULT_PROXY, host);
    }

    public void setForcedRoute(final HttpRoute route) {
        params.setParameter(RouteParamNames.ROUTE_FORCED_ROUTE, route);
    }

    public void setLocalAddress(final InetAddress address) {
        params.setParameter(RouteParamNames.ROUTE_LOCAL_ADDRESS, address);
    }

}
