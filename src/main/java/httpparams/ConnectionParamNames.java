/*
 * Deprecated holder for a single key that names the status-line garbage limit.
 */
package httpparams;

@Deprecated
public interface ConnectionParamNames {

    @Deprecated
    public static final String MAX_STATUS_LINE_GARBAGE =
        "http.connection.max-status-line-garbage";

}
