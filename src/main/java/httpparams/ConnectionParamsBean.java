package httpparams;

import params.ParamBean;
import params.ParamStore;

@Deprecated
public class ConnectionParamsBean extends ParamBean {

    public ConnectionParamsBean(final ParamStore params) {
        super(params);
    }

    @Deprecated
    public void setMaxStatusLineGarbage(final int maxStatusLineGarbage) {
        params.setIntParameter(ConnectionParamNames.MAX_STATUS_LINE_GARBAGE, maxStatusLineGarbage);
    }

}
