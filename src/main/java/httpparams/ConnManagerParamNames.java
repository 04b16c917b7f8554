/*
 * Deprecated interface holding three parameter-name strings for a timeout, a per-route limit and a
 * total connection limit.
 */
package httpparams;

@Deprecated
public interface ConnManagerParamNames {

    public static final String CONN_MANAGER_TIMEOUT = "http.conn-manager.timeout";

    public static final String CONN_MANAGER_MAX_PER_ROUTE = "http.conn-manager.max-per-route";

    public static final String CONN_MANAGER_MAX_TOTAL = "http.conn-manager.max-total";

}
