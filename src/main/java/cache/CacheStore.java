/*
 * Helper for walking and editing fastjson2 results, which are treated as maps for objects and
 * lists for arrays. Callers check isMap or isArray before using the casting methods.
 */
package cache;

import com.alibaba.fastjson2.JSON;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Reads and edits parsed JSON: objects are maps, arrays are lists. */
public class CacheStore {
    public Object parse(Object json) {
        // Only strings are parsed; a value that is already parsed passes through untouched.
        return json instanceof String ? JSON.parse((String) json) : json;
    }

    public boolean isMap(Object value) {
        return value instanceof Map;
    }

    public Collection<String> keys(Object map) {
        List<String> keys = new ArrayList<>();
        // Keys are turned into strings, so a non-string key comes back as its String.valueOf text.
        for (Object key : ((Map<?, ?>) map).keySet()) {
            keys.add(String.valueOf(key));
        }
        return keys;
    }

    public boolean isArray(Object value) {
        return value instanceof List;
    }

    public int length(Object value) {
        // Anything that is not a list is cast to a map, so any other value throws
        // ClassCastException.
        return value instanceof List ? ((List<?>) value).size() : ((Map<?, ?>) value).size();
    }

    /** Sets the element at the index; the index just past the end appends. */
    @SuppressWarnings("unchecked")
    public void setAt(Object array, int index, Object value) {
        List<Object> list = (List<Object>) array;
        // For a two-element list, index 2 appends and index 1 replaces. A larger index reaches set
        // and throws.
        if (index == list.size()) {
            list.add(value);
        } else {
            list.set(index, value);
        }
    }
}
