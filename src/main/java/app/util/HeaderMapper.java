/*
 * Groups an array of HTTP client headers into a map from header name to its values, keeping
 * repeated headers in arrival order; names are matched exactly, so different casing gives separate
 * entries.
 */
package app.util;

import android.os.Build;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HeaderMapper {
    public static Map<String, List<String>> toHeaderMap(BasicHeader[] headers) {
        Map<String, List<String>> headerBase = new HashMap<>();
        for(Header header : headers) {
            List<String> headerValues = null;
            // computeIfAbsent is only available from Android API level N, so older devices take
            // the get-then-put branch, which has the same effect.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                headerValues = headerBase.computeIfAbsent(header.getName(), k -> new ArrayList<>());
            } else {
                headerValues = headerBase.get(header.getName());
                if (headerValues == null) {
                    headerValues = new ArrayList<>();
                    headerBase.put(header.getName(), headerValues);
                }
            }

            headerValues.add(header.getValue());

        }

        return headerBase;
    }
}
