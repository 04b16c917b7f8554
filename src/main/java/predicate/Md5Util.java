package predicate;

import com.alibaba.fastjson2.JSONPath;

/** Reads the value at a JSON path from a JSON text or a parsed JSON value. */
public class Md5Util {
    public static Object read(Object json, String path) {
        return json instanceof String ? JSONPath.eval((String) json, path) : JSONPath.eval(json, path);
    }
}
