/*
 * isJsonObject asks fastjson2 whether the text parses as a JSON object.
 */
package app.misc;

import com.alibaba.fastjson2.JSON;

public class JsonValidator {
    public static boolean isJsonObject(String text) {
        return JSON.isValidObject(text);
    }
}
