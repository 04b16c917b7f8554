/*
 * Hands the text straight to fastjson's JSON.parseObject and returns the JSONObject it builds.
 */
package json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** JSON helper of the crawler: parses a page or payload into a fastjson object. */
public class JsonUtils {
    public static JSONObject parseObject(String text) {
        return JSON.parseObject(text);
    }
}
