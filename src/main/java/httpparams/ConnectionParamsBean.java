/*
 * Deprecated bean that writes an int under MAX_STATUS_LINE_GARBAGE into the HttpParams passed to
 * its constructor; a later call overwrites the value from an earlier one.
 */
package httpparams;

import cz.msebera.android.httpclient.params.HttpAbstractParamBean;
import cz.msebera.android.httpclient.params.HttpParams;

@Deprecated
public class ConnectionParamsBean extends HttpAbstractParamBean {

    public ConnectionParamsBean(final HttpParams params) {
        super(params);
    }

    @Deprecated
    public void setMaxStatusLineGarbage(final int maxStatusLineGarbage) {
        params.setIntParameter(ConnectionParamNames.MAX_STATUS_LINE_GARBAGE, maxStatusLineGarbage);
    }

}
