/*
 * Resolves an episode's playable URL through a chain of HTTP requests. onWatchPageVideoLinkParse
 * reads a JSON blob from the watch page and decodes its link. It then either completes at once
 * with that link or requests a dated player script. The callback registered in the constructor
 * cuts cached JSON out of the script's response, builds a player URL and hands it to
 * handlePlayerUrl for another request. doParseThirdPage and handleVideoUrl read later JSON
 * replies: the first completes with a URL, the second sends a form request. Each missing value is
 * reported through whenNullNotifyFail or notifyOnFailed with a numeric code, and the step stops
 * there.
 */
package com.galnovik.ss.source.engine.processor.ext;

import app.codec.SelectorUtils;
import app.codec.SpiderUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONPath;
import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import json.JsonUtils;

import strings.StringDecoder;

import spider.ParseContext;
import listener.RequestListener;

import app.listener.CompletionListener;

import parser.PlayerConfigParser;
import app.loader.EpisodeLoader;

import page.PageResponse;

import extractor.BaseVideoExtractor;

public class TVBYunBoExt extends BaseVideoExtractor {

    public TVBYunBoExt(@NonNull Video video, VideoSource videoSource, @NonNull Episode episode, @Nullable CompletionListener<Episode> completionListener) {
        super(video, videoSource, episode, completionListener);
        // Binds the player-script callback under key 1, the same number that the spiders built in
        // this class pass to setParseType.
        addParseTarget(1, getParsePlayerUrlConfigJsInstance());
    }

    /**
     * Resolves the assembled player URL to absolute form and requests it with the source's
     * video-API user agent, cookie, headers, method and referer. The response is parsed under
     * parse type 1, and a transport error is printed and reported as failure code 7.
     */
    private void handlePlayerUrl(@NonNull String finalPlayerUrlConfigJsUrl) {
        finalPlayerUrlConfigJsUrl = toAbsoluteUrl(finalPlayerUrlConfigJsUrl);
        System.out.println(StringDecoder.decode("", "") + finalPlayerUrlConfigJsUrl);
        Request request = new Request(finalPlayerUrlConfigJsUrl);
        SpiderUtils.applyRequestOptions(request, SpiderUtils.resolveUserAgent(videoSource.getVideoApiUa(), videoSource), null, videoSource.getVideoApiCk(), videoSource.getVideoApiHd());
        SpiderUtils.setMethod(request, videoSource.getVideoApiMd());
        SpiderUtils.setRefererFromSource(videoSource, request, videoSource.getVideoApiReferer(), true);
        System.out.println(StringDecoder.decode("", "") + request);
        Spider spider = Spider.create(this)
                .setParseType(1)
                .addRequest(request);
        SpiderUtils.addInterceptors(spider, new RequestListener() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                notifyOnFailed(7, StringDecoder.decode("", ""));
            }
        });
        spider.run();
    }


    @Override
    public void doParseThirdPage(@NonNull ParseContext parseContext, @NonNull PageResponse pageResponse, @NonNull String data) {
        // Takes the first fragment the selector finds in the response as JSON text; if nothing
        // matches, the call fails with code 7 and does nothing more.
        String data1 = SelectorUtils.selectFirstFromSupplier(StringDecoder.decode("", ""), pageResponse);
        if (whenNullNotifyFail(data1, 7, StringDecoder.decode("", ""))) {
            try {
                // Two JSONPath lookups on the same text give the result value and a server
                // message. The message only words the code-6 failure, and a fixed text replaces it
                // when it is null or empty.
                String code = (String) JSONPath.eval(data1, StringDecoder.decode("", ""));
                String message = (String) JSONPath.eval(data1, StringDecoder.decode("", ""));
                if (!whenNullNotifyFail(code, 6, TextUtils.isEmpty(message) ? StringDecoder.decode("", "") : message)) {
                    return;
                }
                System.out.println(StringDecoder.decode("", "") + code);
                // The result goes through resolveUrl together with the host of this page's URL
                // before completion, so the server's value is completed against the host that
                // served the page.
                notifyOnCompleted(SpiderUtils.resolveUrl(code, getHostByUrl(parseContext.getUrl().get())));
            } catch (JSONException e) {
                e.printStackTrace();
                notifyOnFailed(7, StringDecoder.decode("", ""));
            }
        }
    }

    public PlayerConfigParser.ParseCallback getParsePlayerUrlConfigJsInstance() {
        return (parseContext, pageResponse, data) -> {
            // Both values are string attributes of the request whose response is being parsed. The
            // && chain stops at the first missing one, failing with code 6 for the first or 13 for
            // the second.
            String finalPlayerUrl = (String) parseContext.getRequest().getAttribute(StringDecoder.decode("", ""));
            String codeKey = (String) parseContext.getRequest().getAttribute(StringDecoder.decode("", ""));
            if (whenNullNotifyFail(finalPlayerUrl, 6, StringDecoder.decode("", "")) && whenNullNotifyFail(codeKey, 13, StringDecoder.decode("", ""))) {
                // The raw page text is used rather than a parsed selection, because the cached
                // player data is cut out of it by substring markers.
                String watchPageData = parseContext.getDocument().get();
                if (!whenNullNotifyFail(watchPageData, 7, StringDecoder.decode("", ""))) {
                    return;
                }
                // extractUrlWithSubstring returns the text between two decoded markers; a null
                // result fails with code 7.
                String playerCached = extractUrlWithSubstring(watchPageData, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (!whenNullNotifyFail(playerCached, 7, StringDecoder.decode("", ""))) {
                    return;
                }
                // codeKey is appended to a fixed JSONPath prefix, so the first lookup picks the
                // entry keyed by the request's attribute, and a second path then reads a URL
                // prefix from that entry.
                Object jsonPathRoot = JSONPath.eval(playerCached, StringDecoder.decode("", "") + codeKey);
                String partialUrl = (String) JSONPath.eval(jsonPathRoot, StringDecoder.decode("", ""));
                if (!whenNullNotifyFail(partialUrl, 7, StringDecoder.decode("", "")) || partialUrl == null) {
                    return;
                }
                // Plain concatenation joins the cached prefix and the value carried on the
                // request, for example "/play?u=" and "abc" give "/play?u=abc".
                String finalUrl = partialUrl + finalPlayerUrl;
                if (!whenNullNotifyFail(finalUrl, 7, StringDecoder.decode("", ""))) {
                    return;
                }
                handlePlayerUrl(finalUrl);
            }
        };
    }

    /**
     * Starts from the player page URL built by the base class and replaces every occurrence of a
     * decoded marker with the current time, formatted with a fixed pattern in the China locale. A
     * URL without the marker comes back unchanged.
     */
    public String getPlayerUrlConfigJsUrl(@NonNull ParseContext parseContext, String playerUrl) {
        String url = super.getUrlOfPlayerPage(parseContext, playerUrl);
        String date = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA).format(new Date(System.currentTimeMillis()));
        return url.replace(StringDecoder.decode("", ""), date);
    }

    @Override
    public void handleVideoUrl(@NonNull ParseContext parseContext, @NonNull String code) {
        System.out.println(StringDecoder.decode("", "") + code);
        // Four JSONPath lookups read the fields the follow-up request needs. Because of the &&
        // chain, checking stops at the first missing field, with code 13 for videoUrl and code 7
        // for the others.
        String cacheKey = (String) JSONPath.eval(code, StringDecoder.decode("", ""));
        String bearType = (String) JSONPath.eval(code, StringDecoder.decode("", ""));
        String token = (String) JSONPath.eval(code, StringDecoder.decode("", ""));
        String videoUrl = (String) JSONPath.eval(code, StringDecoder.decode("", ""));
        if (whenNullNotifyFail(cacheKey, 7, StringDecoder.decode("", "")) && whenNullNotifyFail(bearType, 7, StringDecoder.decode("", "")) && whenNullNotifyFail(token, 7, StringDecoder.decode("", "")) && whenNullNotifyFail(videoUrl, 13, StringDecoder.decode("", ""))) {
            // When videoUrl starts with one decoded prefix it is appended to the page host as is.
            // Otherwise a decoded string is put between the host and videoUrl.
            String videoAPIUrl = getHostByUrl(parseContext.getUrl().get()) + (videoUrl.startsWith(StringDecoder.decode("", "")) ? videoUrl : (StringDecoder.decode("", "") + videoUrl));
            Request request = new Request(videoAPIUrl);
            SpiderUtils.applyRequestOptions(request, videoSource.getVideoApiUa(), parseContext.getUrl().get(), null, null);
            SpiderUtils.setMethod(request, StringDecoder.decode("", ""));
            SpiderUtils.setReferer(request, videoSource.getHost());
            // LinkedHashMap keeps insertion order, so the form fields are written as cacheKey,
            // token, then bearType.
            Map<String, Object> params = new LinkedHashMap<>();
            params.put(StringDecoder.decode("", ""), cacheKey);
            params.put(StringDecoder.decode("", ""), token);
            params.put(StringDecoder.decode("", ""), bearType);
            SpiderUtils.setFormBody(request, params);
            System.out.println(StringDecoder.decode("", "") + request);
            // createSpider may return null, and that case is reported as code 10 in the else
            // branch.
            Spider spider = SpiderUtils.createSpider(this, request, 2);
            if (spider != null) {
                SpiderUtils.addInterceptors(spider, new RequestListener() {
                    @Override
                    public void onSuccess(Request request) {

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        notifyOnFailed(7, StringDecoder.decode("", ""));
                    }
                });
                spider.run();
            } else {
                notifyOnFailed(10, StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onWatchPageVideoLinkParse(ParseContext parseContext, String data) {
        // A null link payload fails with code 24 before any parsing; fastjson exceptions raised
        // below are caught at the end and reported as code 7 with their message.
        if (whenNullNotifyFail(data, 24, StringDecoder.decode("", ""))) {
            try {
                System.out.println(StringDecoder.decode("", "") + data);
                JSONObject videoCenter = JsonUtils.parseObject(data);
                if (whenNullNotifyFail(videoCenter, 7, StringDecoder.decode("", ""))) {
                    String streamName = videoCenter.getString(StringDecoder.decode("", ""));
                    String url = videoCenter.getString(StringDecoder.decode("", ""));
                    if (whenNullNotifyFail(streamName, 7, StringDecoder.decode("", "")) && whenNullNotifyFail(url, 6, StringDecoder.decode("", ""))) {
                        try {
                            // The link is decoded twice, first by EpisodeLoader's type-1 decoding
                            // and then as UTF-8 percent-encoding. If either call throws, url keeps
                            // its undecoded value.
                            url = URLDecoder.decode(EpisodeLoader.decodeUrlType1(url), StandardCharsets.UTF_8.name());
                            System.out.println(StringDecoder.decode("", "") + url);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The script fetch is skipped only when auto-checking is on and the
                        // decoded link passes isValidUrl; in every other case, including
                        // auto-checking off, the script is requested.
                        if (!isAutoCheckVideoUrl() || !SpiderUtils.isValidUrl(url)) {
                            String scriptUrl = getPlayerUrlConfigJsUrl(parseContext, url);
                            if (whenNullNotifyFail(scriptUrl, 13, StringDecoder.decode("", ""))) {
                                // The stream name and decoded link ride on the request as
                                // attributes, so the parse step for this response can read them
                                // from the request itself.
                                Request request = new Request(toAbsoluteUrl(parseContext.getUrl().get(), scriptUrl))
                                        .setAttribute(StringDecoder.decode("", ""), streamName)
                                        .setAttribute(StringDecoder.decode("", ""), url);
                                SpiderUtils.applyRequestOptions(request, SpiderUtils.resolveUserAgent(videoSource.getVideoApiUa(), videoSource), null, videoSource.getVideoApiCk(), videoSource.getVideoApiHd());
                                SpiderUtils.setMethod(request, videoSource.getVideoApiMd());
                                SpiderUtils.setEncodedBody(scriptUrl, true, request, videoSource.getVideoApiPm());
                                SpiderUtils.setRefererFromSource(videoSource, request, videoSource.getVideoApiReferer(), true);
                                System.out.println(StringDecoder.decode("", "") + request);
                                Spider spider = Spider.create(this)
                                        .setParseType(1)
                                        .addRequest(request);
                                SpiderUtils.addInterceptors(spider, new RequestListener() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        // Unlike the other error handlers in this class, this one
                                        // reports code 7 without printing the exception.
                                        notifyOnFailed(7, StringDecoder.decode("", ""));
                                    }
                                });
                                spider.run();
                            }
                        } else {
                            notifyOnCompleted(SpiderUtils.resolveUrl(url, getHostByUrl(parseContext.getUrl().get())));
                        }
                    }
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
                notifyOnFailed(7, e.getMessage());
            }
        }
    }
}
