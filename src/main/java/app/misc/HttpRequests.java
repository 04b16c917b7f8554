package app.misc;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.codec.SpiderUtils;
import app.codec.UserAgentPool;
import app.crawler.ParseContext;
import app.crawler.RequestListener;
import app.crawler.Site;
import app.listener.CompletionListener;
import app.site.SiteProcessor;
import strings.StringDecoder;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jf.d_2;
import kf.a_2;

public class HttpRequests {

	public static String fetchText(String url, Map<String, String> cookies, String referrer) {
		try {
			return a_2.d(url)
				.H(cookies)
				.B(referrer).r(true)
				.v(new UserAgentPool().getRandomUserAgent())
				.e(20000).u().P();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String fetchPlainText(String url) {
		try {
			return a_2.d(url).v(new UserAgentPool().getRandomUserAgent())
					.e(20_000).r(true).get().P();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String fetchTextWithReferer(String url, String referer) {
		try {
			return a_2.d(url).r(true).v(new UserAgentPool().getRandomUserAgent())
					.B(referer)
					.e(20_000)
					.get().P();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void requestSpider(@d_2 String url, @Nullable String userAgent, @Nullable String cookie,
									 @Nullable String host,
									 @Nullable Map<String, String> cookies, @d_2 CompletionListener<String> listener) {
		List<RequestListener> requestListeners = new ArrayList<>();
		requestListeners.add(new RequestListener() {

			@Override
			public void onSuccess(Request request) {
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
		Request request = new Request(url)
				.putQueryParam(StringDecoder.decode("", ""),
						TextUtils.isEmpty(userAgent) ? new UserAgentPool().getRandomUserAgent() : userAgent)
				.putQueryParam(StringDecoder.decode("", ""), cookie);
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
						if (!TextUtils.isEmpty(pageContent)) {
							listener.onCompleted(pageContent);
						} else {
							listener.onFail(-1, StringDecoder.decode("", ""));
						}
					}

				})
				.addRequest(request)
				.setSpiderListeners(requestListeners)
				.start();
	}

	public static void requestSpiderNoMap(@d_2 String url, @Nullable String userAgent, @Nullable String cookie,
										  @Nullable String host,
										  @d_2 CompletionListener<String> listener) {
		requestSpider(url, userAgent, cookie, host, null, listener);
	}

	public static void requestSpiderNoHost(@d_2 String url, @Nullable String userAgent, @Nullable String cookie,
										   @d_2 CompletionListener<String> listener) {
		requestSpiderNoMap(url, userAgent, cookie, null, listener);
	}

	public static void requestSpiderSimple(@d_2 String url, @Nullable String userAgent,
										   @d_2 CompletionListener<String> listener) {
		requestSpiderNoHost(url, userAgent, null, listener);
	}

	public static void requestSpiderMinimal(@d_2 String url, @d_2 CompletionListener<String> listener) {
		requestSpiderSimple(url, null, listener);
	}

}
