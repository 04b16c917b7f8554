/*
 * Deprecated interface listing three route parameter keys: default proxy, local address and forced
 * route.
 */
package httpparams;

@Deprecated
public interface RouteParamNames {

    public static final String ROUTE_DEFAULT_PROXY = "http.route.default-proxy";

    public static final String ROUTE_LOCAL_ADDRESS = "http.route.local-address";

    public static final String ROUTE_FORCED_ROUTE = "http.route.forced-route";

}
