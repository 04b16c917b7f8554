/*
 * Each call starts its own thread, does the fetch and the parse there, and posts exactly one
 * callback, success or error, to the main looper. request is requestWithParams with no parameters.
 */
package http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.update.JsonMapper;

import java.util.Collections;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/** Fetches a JSON answer on a background thread and hands it, read into the model class, to the main thread. */
public class RequestHelper {
    public static void request(Context context, String url, Map<String, String> headers, Class<?> model, RequestCallback callback) {
        requestWithParams(context, url, headers, null, model, callback);
    }

    /** A GET without parameters, a POST of the parameters as a form otherwise. */
    public static void requestWithParams(Context context, String url, Map<String, String> headers, Map<String, String> params,
                                         Class<?> model, RequestCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Connection connection = Jsoup.connect(url).ignoreContentType(true)
                        .headers(headers == null ? Collections.emptyMap() : headers);
                // Any non-null map, even an empty one, makes this a form POST; null leaves jsoup's
                // default GET.
                if (params != null) {
                    connection.data(params).method(Connection.Method.POST);
                }
                // A network failure, an HTTP error status or a JsonMapper parse failure all land
                // in the catch and reach onError.
                Object result = JsonMapper.parseObject(connection.execute().body(), model);
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }
}
