/*
 * Fetches pages over HTTP in two ways. The fetch methods block on Jsoup with a random user agent
 * and a 20-second timeout; they return the page text, or null after printing an IOException.
 * requestSpider instead runs a Spider crawl and reports the raw body to a CompletionListener on
 * the main thread. Each shorter requestSpider overload sets one more argument to null and
 * delegates down to the full version.
 */
package app.misc;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.SpiderUtils;
import app.codec.UserAgentPool;
import spider.ParseContext;
import listener.RequestListener;
import r3.Site;
import app.listener.CompletionListener;
import app.site.SiteProcessor;
import strings.StringDecoder;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

public class HttpRequests {

	/**
	 * Unlike the other two fetchers this one sends a POST. text() returns only the combined
	 * visible text of the parsed document, not its markup.
	 */
	public static String fetchText(String url, Map<String, String> cookies, String referrer) {
		try {
			return Jsoup.connect(url)
				.cookies(cookies)
				.referrer(referrer).ignoreContentType(true)
				.userAgent(new UserAgentPool().getRandomUserAgent())
				.timeout(20000).post().text();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String fetchPlainText(String url) {
		try {
			return Jsoup.connect(url).userAgent(new UserAgentPool().getRandomUserAgent())
					.timeout(20_000).ignoreContentType(true).get().text();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String fetchTextWithReferer(String url, String referer) {
		try {
			return Jsoup.connect(url).ignoreContentType(true).userAgent(new UserAgentPool().getRandomUserAgent())
					.referrer(referer)
					.timeout(20_000)
					.get().text();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Spider callbacks may run off the main thread, so both the result and the error are posted to
	 * the main looper before the listener is called. Every failure reports code -1.
	 */
	public static void requestSpider(@NonNull String url, @Nullable String userAgent, @Nullable String cookie,
									 @Nullable String host,
									 @Nullable Map<String, String> cookies, @NonNull CompletionListener<String> listener) {
		List<RequestListener> requestListeners = new ArrayList<>();
		requestListeners.add(new RequestListener() {

			@Override
			public void onSuccess(Request request) {
				// Only logs. The page body itself is delivered by process() below.
				System.out.println(StringDecoder.decode("", "") + request.getUrl() + StringDecoder.decode("", ""));
			}

			@Override
			public void onError(Request request, Exception e) {
				new Handler(Looper.getMainLooper()).post(() -> notifyFailure(listener, request, e));
			}

			private void notifyFailure(CompletionListener<String> listener, Request request, Exception e) {
				listener.onFail(-1, StringDecoder.decode("", "") + request.getUrl() + StringDecoder.decode("", "") + e.getMessage());
			}

		});
		// The header value falls back to a random agent from UserAgentPool when userAgent is null
		// or empty. cookie is passed through unchanged, including null.
		Request request = new Request(url)
				.putHeader(StringDecoder.decode("", ""),
						TextUtils.isEmpty(userAgent) ? new UserAgentPool().getRandomUserAgent() : userAgent)
				.putQueryParam(StringDecoder.decode("", ""), cookie);
		// The shorter overloads reach this point with cookies and host set to null.
		SpiderUtils.addCookies(request, cookies);
		SpiderUtils.setMethod(request, host);
		Spider
				.create(new SiteProcessor() {
					@Override
					public Site getSite() {
						return Site.create();
					}

					@Override
					public void process(ParseContext parseContext) {
						String pageContent = parseContext.getRawText();
						new Handler(Looper.getMainLooper()).post(() -> deliverResult(pageContent, listener));
					}

					private void deliverResult(String pageContent, CompletionListener<String> listener) {
						// A null or empty body counts as a failure with code -1, not as a
						// completed result.
						if (!TextUtils.isEmpty(pageContent)) {
							listener.onCompleted(pageContent);
						} else {
							listener.onFail(-1, StringDecoder.decode("", ""));
						}
					}

				})
				.addRequest(request)
				.setRequestListeners(requestListeners)
				.start();
	}

	public static void requestSpiderNoMap(@NonNull String url, @Nullable String userAgent, @Nullable String cookie,
										  @Nullable String host,
										  @NonNull CompletionListener<String> listener) {
		requestSpider(url, userAgent, cookie, host, null, listener);
	}

	public static void requestSpiderNoHost(@NonNull String url, @Nullable String userAgent, @Nullable String cookie,
										   @NonNull CompletionListener<String> listener) {
		requestSpiderNoMap(url, userAgent, cookie, null, listener);
	}

	public static void requestSpiderSimple(@NonNull String url, @Nullable String userAgent,
										   @NonNull CompletionListener<String> listener) {
		requestSpiderNoHost(url, userAgent, null, listener);
	}

	public static void requestSpiderMinimal(@NonNull String url, @NonNull CompletionListener<String> listener) {
		requestSpiderSimple(url, null, listener);
	}

}
