/*
 * Builds one jsoup connection per request, runs it, and wraps the response body with the request
 * in a ParseContext. The method comes from methodOf. Headers and cookies are copied only when the
 * name is non-empty and the value non-null. A body is attached only for methods that can carry
 * one. onSuccess runs only after the fetch succeeds; a failing fetch throws IOException to the
 * caller without calling it.
 */
package download;

import android.text.TextUtils;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.model.HttpRequestBody;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import data.TaskContext;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import spider.ParseContext;

/**
 * Fetches the page of a request over HTTP: its method (GET when none is set), its named headers, its named query
 * parameters as cookies, and its body.
 */
public class BaseDownloader {
    /**
     * Connect and read timeout for every fetch: 15 seconds.
     */
    public static final int TIMEOUT_MS = 15_000;
    public int downloadSpeed = 1;

    public ParseContext download(Request request, TaskContext context) throws IOException {
        // ignoreContentType lets JSON or plain-text answers through, and maxBodySize(0) removes
        // the limit on body size.
        Connection connection = Jsoup.connect(request.getUrl())
                .method(methodOf(request))
                .ignoreContentType(true)
                .maxBodySize(0)
                .timeout(TIMEOUT_MS);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            if (!TextUtils.isEmpty(header.getKey()) && header.getValue() != null) {
                connection.header(header.getKey(), header.getValue());
            }
        }
        for (Map.Entry<String, String> cookie : request.getQueryParams().entrySet()) {
            if (!TextUtils.isEmpty(cookie.getKey()) && cookie.getValue() != null) {
                connection.cookie(cookie.getKey(), cookie.getValue());
            }
        }
        HttpRequestBody body = request.getBody();
        // A body set on a GET is dropped here, because jsoup's GET has no body.
        if (body != null && body.getBytes() != null && connection.request().method().hasBody()) {
            connection.requestBody(new String(body.getBytes(), body.getCharset()));
            if (!TextUtils.isEmpty(body.getContentType())) {
                connection.header("Content-Type", body.getContentType());
            }
        }
        ParseContext page = new ParseContext(request, connection.execute().body());
        onSuccess(request);
        return page;
    }

    private static Connection.Method methodOf(Request request) {
        String method = request.getMethod();
        for (Connection.Method known : Connection.Method.values()) {
            // Matching ignores case, so "post" gives POST. A null method, or an unknown name such
            // as "FETCH", falls through to GET.
            if (known.name().equals(method == null ? null : method.toUpperCase(Locale.ROOT))) {
                return known;
            }
        }
        return Connection.Method.GET;
    }

    public void onSuccess(Request request) {
    }

    public void onError(Request request, Exception e) {
    }

    public void setDownloadSpeed(int downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }
}
