package httpparams;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;

import java.net.InetAddress;

import params.ParamBean;
import params.ParamStore;

@Deprecated
public class RouteParams extends ParamBean {

    public RouteParams(final ParamStore params) {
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
