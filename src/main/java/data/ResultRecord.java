/*
 * Pairs a request with the field map extracted from its page. Both are stored as given, so
 * getFields returns the caller's own map and later changes to it show through.
 */
package data;

import com.galnovik.ss.core.Request;

import java.util.Map;

/** The fields extracted from one page, with the request that fetched it. */
public class ResultRecord {
    private final Request request;
    private final Map<String, Object> fields;

    public ResultRecord(Request request, Map<String, Object> fields) {
        this.request = request;
        this.fields = fields;
    }

    public Request getRequest() {
        return request;
    }

    public Map<String, Object> getFields() {
        return fields;
    }
}
