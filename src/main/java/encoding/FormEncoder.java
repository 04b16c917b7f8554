/*
 * Joins the pairs as name=value with '&' in the charset, with spaces as '+': a=1 and b="x y" give
 * a=1&b=x+y.
 */
package encoding;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;

import java.util.List;

/** URL-encodes form fields (application/x-www-form-urlencoded) in the given charset. */
public class FormEncoder {
    public static String encode(List<NameValuePair> params, String charset) {
        return URLEncodedUtils.format(params, charset);
    }
}
