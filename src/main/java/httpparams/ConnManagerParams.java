package httpparams;

import params.ParamBean;
import params.ParamStore;

@Deprecated
public class ConnManagerParams extends ParamBean {

    public ConnManagerParams(final ParamStore params) {
        super(params);
    }

    public void setMaxPerRoute(final PerRouteConnectionLimits connPerRoute) {
        params.setParameter(ConnManagerParamNames.CONN_MANAGER_MAX_PER_ROUTE, connPerRoute);
    }

    public void setMaxTotal(final int maxTotalConnections) {
        params.setIntParameter(ConnManagerParamNames.CONN_MANAGER_MAX_TOTAL, maxTotalConnections);
    }

    public void setTimeout(final long timeout) {
        params.setLongParameter(ConnManagerParamNames.CONN_MANAGER_TIMEOUT, timeout);
    }

}
