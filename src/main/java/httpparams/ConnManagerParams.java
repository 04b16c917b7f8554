/*
 * Deprecated bean whose setters write into the HttpParams given to its constructor, under keys
 * taken from ConnManagerParamNames. The bean has no fields of its own, and each call overwrites
 * the value previously stored for its key, so calling setMaxTotal(20) and then setMaxTotal(50)
 * leaves 50 stored.
 */
package httpparams;

import cz.msebera.android.httpclient.params.HttpAbstractParamBean;
import cz.msebera.android.httpclient.conn.params.ConnPerRouteBean;
import cz.msebera.android.httpclient.params.HttpParams;

@Deprecated
public class ConnManagerParams extends HttpAbstractParamBean {

    public ConnManagerParams(final HttpParams params) {
        super(params);
    }

    public void setMaxPerRoute(final ConnPerRouteBean connPerRoute) {
        params.setParameter(ConnManagerParamNames.CONN_MANAGER_MAX_PER_ROUTE, connPerRoute);
    }

    public void setMaxTotal(final int maxTotalConnections) {
        params.setIntParameter(ConnManagerParamNames.CONN_MANAGER_MAX_TOTAL, maxTotalConnections);
    }

    public void setTimeout(final long timeout) {
        params.setLongParameter(ConnManagerParamNames.CONN_MANAGER_TIMEOUT, timeout);
    }

}
