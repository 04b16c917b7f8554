/*
 * Helpers that build and configure crawl requests from a VideoSource and hand them to a Spider. A
 * request can be shaped by applyRequestOptions, setMethod, and setEncodedBody or buildQuery. In
 * those last two, replacePlaceholder substitutes the search text, optionally URL-encoded, into
 * each template string. buildSearchUrl joins a source's host, search path and query string, and
 * the createSpider methods wrap a processor around queued requests. Many methods return early or
 * return null on null or empty input rather than throwing.
 */
package app.codec;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;
import com.galnovik.ss.core.model.HttpRequestBody;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.site.SiteProcessor;
import listener.RequestListener;
import strings.StringDecoder;

public class SpiderUtils {

    //为request添加header
    public static void addHeaders(Request request, Map<String, String> header) {
        // Does nothing for a null request or an empty map; otherwise the entries are handed to
        // request::putHeader through MapUtils.forEachAll.
        if (request == null || header == null || header.size() <= 0) return;
        MapUtils.forEachAll(header, request::putHeader);
    }


    //为request添加cookie
    public static void addCookies(Request request, Map<String, String> cookies) {
        if (request == null || cookies == null || cookies.size() <= 0) return;
        // The cookie map is routed to request::putQueryParam through MapUtils.forEachAll, with the
        // same early return for null or empty input.
        MapUtils.forEachAll(cookies, request::putQueryParam);
    }

    public static void addInterceptors(@NonNull Spider spider, @NonNull RequestListener ...requestListeners) {
        // An empty listener array leaves the spider's existing listeners as they are instead of
        // replacing them with an empty list.
        if (requestListeners.length > 0)
            spider.setRequestListeners(Arrays.asList(requestListeners));
    }

    //为request设置referer
    public static void setReferer(Request request, String referer) {
        // A null or empty referer is ignored; request is not null-checked, so a non-empty referer
        // with a null request throws NullPointerException.
        if (referer == null || TextUtils.isEmpty(referer)) return;
        request.putHeader(StringDecoder.decode("", ""), referer);
    }


    public static void setRefererFromSource(VideoSource source, Request request, String referer,
                                            boolean iffFiendNotSet) {
        String host = referer;
        // The source host replaces the referer only when the given referer is empty,
        // iffFiendNotSet is true and both source and request are non-null; otherwise the given
        // referer is passed on, and setReferer skips it if empty.
        if (source != null && request != null && TextUtils.isEmpty(referer)&& iffFiendNotSet) {
            host = source.getHost();
        }
        setReferer(request, host);
    }

    public static void setEncodedBody(@NonNull String paramEncoded, boolean transcoding,
                                      @NonNull Request request, Map<String, Object> params) {
        // Each value must be a String or the cast throws ClassCastException, and an empty key or
        // value comes out empty. Keys that become equal after replacement collapse into one form
        // entry, the later one in map order winning. A null or empty map leaves the body
        // unchanged.
        if (params != null && params.size() > 0) {
            HashMap<String, Object> form = new HashMap<>();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = (String) entry.getValue();
                key = replacePlaceholder(key, paramEncoded, transcoding);
                value = replacePlaceholder(value, paramEncoded, transcoding);
                form.put(key, value);
            }
            setFormBody(request, form);
        }
    }

    public static void setUserAgent(Request request, @Nullable String userAgent) {
        setUserAgentOrRandom(request, userAgent, true);
    }
    //为request设置UA
    public static void setUserAgentOrRandom(Request request, @Nullable String userAgent,
                                            boolean randomIffFNS) {
        // The random pick happens only when the given agent is empty and randomIffFNS is true;
        // with randomIffFNS false, an empty agent sets no header.
        if (TextUtils.isEmpty(userAgent) && randomIffFNS) {
            userAgent = new UserAgentPool().getRandomUserAgent();
        }

        if (request != null && !TextUtils.isEmpty(userAgent)) {
            request.putHeader(StringDecoder.decode("", ""), userAgent);
        }
    }

    public static String replacePlaceholder(String originStr, String paramEncoded,
                                            boolean transcoding) {
        // Returns empty, not the original, when either input is empty, so a template with no
        // search text becomes empty.
        if (TextUtils.isEmpty(originStr) || TextUtils.isEmpty(paramEncoded))
            return "";
        String placeholder = StringDecoder.decode("", "");
        if (transcoding) {
            try {
                // With transcoding, the text is URL-encoded as UTF-8 first; for example "a b&c"
                // becomes "a+b%26c".
                paramEncoded = URLEncoder.encode(paramEncoded, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        // The placeholder is used as a regular expression, while quoteReplacement keeps $ and
        // backslash in the inserted text literal so they are not read as group references.
        return originStr.replaceAll(placeholder, Matcher.quoteReplacement(paramEncoded));
    }

    public static void setMethod(@NonNull Request request, @Nullable String method) {
        // A null or empty method falls back to a decoded default; Locale.ROOT makes uppercasing
        // independent of the device locale, so matching ignores case.
        method = method == null || TextUtils.isEmpty(method) ? StringDecoder.decode("", "") : method;
        String upperMethod = method.toUpperCase(Locale.ROOT);
        if (upperMethod.equals(StringDecoder.decode("", ""))) {
            request.setMethod(StringDecoder.decode("", ""));
        } else if (upperMethod.equals(StringDecoder.decode("", ""))) {
            request.setMethod(StringDecoder.decode("", ""));
        } else if (upperMethod.equals(StringDecoder.decode("", ""))) {
            request.setMethod(StringDecoder.decode("", ""));
        } else if (upperMethod.equals(StringDecoder.decode("", ""))) {
            request.setMethod(StringDecoder.decode("", ""));
        } else if (upperMethod.equals(StringDecoder.decode("", ""))) {
            request.setMethod(StringDecoder.decode("", ""));
        } else if (upperMethod.equals(StringDecoder.decode("", ""))) {
            request.setMethod(StringDecoder.decode("", ""));
        } else {
            // Any method not matched above is mapped to this decoded fallback rather than
            // rejected.
            request.setMethod(StringDecoder.decode("", ""));
        }
    }

    public static String buildQuery(@NonNull String originQuery, boolean transcoding,
                                    Map<String, Object> query) {
        // A null or empty map yields an empty string, so callers can append the result
        // unconditionally.
        if (query == null || query.size() == 0) return "";
        StringBuilder builder = new StringBuilder();
        String dividerChar = StringDecoder.decode("", "");
        String firstDividerChar = StringDecoder.decode("", "");
        builder.append(firstDividerChar);
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            String key = entry.getKey();
            key = replacePlaceholder(key, originQuery, transcoding);
            String value = (String) entry.getValue();
            value = replacePlaceholder(value, originQuery, transcoding);
            // A divider goes before every pair except the first, which follows the leading divider
            // directly. For entries a→1 then b→2 the result is leading divider, a, separator, 1,
            // divider, b, separator, 2, in the map's iteration order. If a value ends with the
            // divider text, the next pair gets no extra divider.
            if (!builder.toString().endsWith(dividerChar) &&
                    !builder.toString().endsWith(firstDividerChar))
                builder.append(dividerChar);
            builder.append(key);
            builder.append(StringDecoder.decode("", ""));
            builder.append(value);
        }
        return builder.toString();
    }

    public static void setFormBody(Request request, Map<String, Object> form) {
        if (request != null && form != null && form.size() > 0) {
            // Form parameters are always encoded as UTF-8; an empty map leaves any existing body
            // in place.
            request.setBody(HttpRequestBody.fromFormParams(form, StandardCharsets.UTF_8.name()));
        }
    }


    public static String buildSearchUrl(@NonNull String query, @NonNull VideoSource source) {
        Map<String, Object> searchPM = source.getSearchPM();
        // The result is host, then the search API with the query substituted, then the query
        // string from getSearchPM; an empty search API contributes empty text and a missing map
        // adds nothing.
        return source.getHost() +
                replacePlaceholder(source.getSearchApi(), query, source.isTranscoding()) +
                buildQuery(query, source.isTranscoding(), searchPM);
    }

    @Nullable
    public static Spider createSpider(SiteProcessor processor, Request request, int threadCount) {
        // Returns null for a null processor or request, or a threadCount below 1; this spider is
        // set to exit once its work is complete.
        if (processor == null || request == null || threadCount < 1) return null;
        Spider spider = Spider.create(processor)
                .thread(threadCount)
                .setExitWhenComplete(true);
        addRequest(spider, request);
        return spider;
    }

    public static Spider createSpiderForRequests(SiteProcessor processor, List<Request> requests, int threadCount) {
        if (processor == null || requests == null || threadCount < 1) return null;
        // Unlike createSpider, exit-when-complete is not set here; all requests are queued in one
        // call, and an empty list gives a spider with no requests.
        Spider spider = Spider.create(processor)
                .thread(threadCount);
        spider.addRequest(requests.toArray(new Request[0]));
        return spider;
    }

    public static String resolveUserAgent(String userAgent, VideoSource source) {
        // Precedence is the given agent, then the source's agent, then a random pool entry; source
        // is dereferenced only when userAgent is empty, and must then be non-null.
        if (TextUtils.isEmpty(userAgent)) {
            if (TextUtils.isEmpty(source.getUserAgent())) {
                userAgent = new UserAgentPool().getRandomUserAgent();
            } else {
                userAgent = source.getUserAgent();
            }
        }
        return userAgent;
    }

    public static String resolveUrl(String url, String base) {
        // The url comes back unchanged when either input is empty or it already begins with the
        // first decoded prefix. Otherwise base is prepended, with a decoded joiner between them
        // unless url starts with the second decoded prefix.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(base) || url.startsWith(StringDecoder.decode("", ""))) return url;
        boolean isPrefixUrl = !url.startsWith(StringDecoder.decode("", ""));
        return base + (isPrefixUrl? StringDecoder.decode("", ""):"") + url;
    }

    @Nullable
    public static String getOrigin(String url) {
        if (TextUtils.isEmpty(url)) return null;
        try {
            URL url1 = new URL(url);
            // URL.getHost drops port and path, so only the protocol, a decoded separator and the
            // host remain; a malformed URL prints its stack trace and yields null.
            return url1.getProtocol()+StringDecoder.decode("", "")+url1.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Applies the user agent first, using a random one when it is empty because setUserAgent asks
     * for that, then referer, headers and the cookie map; null or empty pieces other than the
     * request are skipped.
     */
    public static void applyRequestOptions(@NonNull Request request, String userAgent,
                                           String referer, Map<String,String> header,
                                           Map<String,String> cookies) {
        //设置UA
        setUserAgent(request, userAgent);
        //设置referer
        setReferer(request, referer);
        //设置header
        addHeaders(request, header);
        //设置cookie
        addCookies(request, cookies);
    }


    /**
     * Compiled once when the class loads and shared by all callers; each check creates its own
     * Matcher from it.
     */
    public static final Pattern urlPattern = Pattern.compile(StringDecoder.decode("", ""));

    public static boolean isValidUrl(String originUrl) {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return !TextUtils.isEmpty(originUrl) && urlPattern.matcher(originUrl).matches();
    }

    public static void addRequest(Spider spider, Request request) {
        // A null spider or request is ignored without any error.
        if (spider != null && request != null) spider.addRequest(request);
    }

    public static<T> T firstNonNull(T first, T second) {
        // Returns second, which may itself be null, whenever first is null.
        if (first != null) {
            return first;
        } else {
            return second;
        }
    }
}
