/*
 * Resolves a playable video URL for one episode by chaining HTTP requests through the inherited
 * spider machinery. onWatchPageVideoLinkParse reads an id and a player page URL from a JSON
 * string, fetches a config script URL built from them, and the target-1 callback turns that
 * response into a player URL for a second request. The player page callback either hands an
 * extracted script to handleVideoConfigJs or falls back to calling a parse API, whose response
 * getVideoParserInstance decodes into the final link. Each step reports through
 * whenNullNotifyFail, notifyOnFailed or notifyOnCompleted, and the code continues only while
 * whenNullNotifyFail returns true.
 */
package com.galnovik.ss.source.engine.processor.ext;

import app.codec.SpiderUtils;
import app.codec.StringCodec;
import app.codec.UserAgentPool;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson2.JSONPath;
import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.PrintStream;

import strings.StringDecoder;

import app.listener.CompletionListener;
import listener.RequestListener;
import spider.ParseContext;

import parser.PlayerConfigParser;

import extractor.LogUtils;
import app.extractor.SimpleVideoExtractor;

import json.JsonUtils;

import org.apache.commons.lang3.StringUtils;

public class LIBVIOExt extends SimpleVideoExtractor {

    public LIBVIOExt(@NonNull Video video, VideoSource source, @NonNull Episode episode, @Nullable CompletionListener<Episode> listener) {
        super(video, source, episode, listener);
        // Registers the config-script callback under target 1, so it is in place before
        // onWatchPageVideoLinkParse starts the first request.
        addParseTarget(1, getParsePlayerUrlConfigJsInstance());
    }

    /**
     * Joins the host of the context's current URL with a fixed decoded path, so the API is always
     * queried on the same host as the page being parsed.
     */
    private String getVideoParseApi(ParseContext context) {
        String host = getHostByUrl(context.getUrl().get());
        return host + StringDecoder.decode("", "");
    }

    /**
     * Fetches the player URL with the source's video-API user agent, cookies, headers, method and
     * referer, on a one-thread spider that reports back to this extractor.
     */
    private void handlePlayerUrl(@NonNull String playerUrl) {
        String url = toAbsoluteUrl(playerUrl);
        System.out.println(StringDecoder.decode("", "") + url);
        Request request = new Request(url);
        SpiderUtils.applyRequestOptions(request, SpiderUtils.resolveUserAgent(this.videoSource.getVideoApiUa(), this.videoSource), null, this.videoSource.getVideoApiCk(), this.videoSource.getVideoApiHd());
        SpiderUtils.setMethod(request, this.videoSource.getVideoApiMd());
        VideoSource source = this.videoSource;
        SpiderUtils.setRefererFromSource(source, request, source.getVideoApiReferer(), true);
        Spider.create(this).thread(1).addRequest(request).start();
    }

    public PlayerConfigParser.ParseCallback getParsePlayerUrlConfigJsInstance() {
        return (xcontext, response, jsCode) -> {
            // Reads the id from a request attribute; if it is missing, the failure is reported
            // with code 6 and nothing more runs.
            String id = (String)xcontext.getRequest().getAttribute(StringDecoder.decode("", ""));
            if (this.whenNullNotifyFail(id, 6, StringDecoder.decode("", ""))) {
                String rstData = this.$(StringDecoder.decode("", ""), response);
                PrintStream out = System.out;
                // rstData is checked for null twice, because the callback goes on only when the
                // helper lets it and the value is also non-null.
                if (this.whenNullNotifyFail(rstData, 7, LogUtils.printAndDecode("", "", new StringBuilder(), rstData, out, "", "")) && rstData != null) {
                    try {
                        // the script's file name is everything before the marker
                        String jsEntranceFileName = rstData.substring(0, rstData.indexOf(StringDecoder.decode("", "")));
                        // If the marker is absent, indexOf returns -1 and substring throws. The
                        // catch below reports that as code 7, the same code used for an empty
                        // result.
                        if (this.whenNullNotifyFail(jsEntranceFileName, 13, StringDecoder.decode("", ""))) {
                            // The script file name and the id are joined with no separator, so the
                            // name must already end where the id belongs.
                            this.handlePlayerUrl(jsEntranceFileName + id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.notifyOnFailed(7, e.getMessage());
                    }

                }
            }
        };
    }

    @Override
    public PlayerConfigParser.ParseCallback getPlayerPageTargetInstance() {
        return (oldContext, response, jsCode) -> {
            // Without a configured player-page XPath the callback fails with code 9 and does not
            // try the fallback.
            if (this.whenNullNotifyFail(this.getPlayerPageJsXpath(), 9, StringDecoder.decode("",
                    ""))) {
                String xpathVal = this.$(this.getPlayerPageJsXpath(), response);
                System.out.println(StringDecoder.decode("", "") + xpathVal);
                // A non-empty match means the page embeds the config script directly, and
                // inherited handling takes over. Otherwise the page data is read as JSON.
                if (!TextUtils.isEmpty(xpathVal) && xpathVal != null) {
                    this.handleVideoConfigJs(oldContext, xpathVal);
                } else {
                    System.out.println(StringDecoder.decode("", ""));
                    xpathVal = this.$(StringDecoder.decode("", ""), response);
                    if (this.whenNullNotifyFail(xpathVal, 6, StringDecoder.decode("", "")) && xpathVal != null) {
                        String videoResource = (String)JSONPath.eval(xpathVal, StringDecoder.decode("", ""));
                        String videoTitle = (String)JSONPath.eval(xpathVal, StringDecoder.decode("", ""));
                        String videoQualityGrade = (String)JSONPath.eval(xpathVal, StringDecoder.decode("", ""));
                        String flvV = StringDecoder.decode("", "");
                        // All three JSON fields are needed to build the API query. The first
                        // missing one fails with code 7 and stops the rest.
                        if (!this.whenNullNotifyFail(videoResource, 7, StringDecoder.decode("", "")) || !this.whenNullNotifyFail(videoTitle, 7, StringDecoder.decode("", ""))) {
                            return;
                        }

                        if (!this.whenNullNotifyFail(videoQualityGrade, 7, StringDecoder.decode("", ""))) {
                            return;
                        }

                        // Builds the query from the API base, the current time in milliseconds,
                        // the three extracted fields and a fixed trailing value, each preceded by
                        // its decoded separator. The timestamp makes each request URL unique.
                        String videoApi = new StringBuilder(this.getVideoParseApi(oldContext)).append(StringDecoder.decode("", "")).append(System.currentTimeMillis()).append(StringDecoder.decode("", "")).append(videoResource).append(StringDecoder.decode("", "")).append(videoTitle).append(StringDecoder.decode("", "")).append(videoQualityGrade).append(StringDecoder.decode("", "")).append(flvV).toString();
                        Request request = new Request(videoApi);
                        // Uses a random user agent and sends the current page URL as referer,
                        // instead of the source's configured API options used elsewhere.
                        SpiderUtils.applyRequestOptions(request, (new UserAgentPool()).getRandomUserAgent(), oldContext.getUrl().get(), null, null);
                        SpiderUtils.setMethod(request, StringDecoder.decode("", ""));
                        // If no spider can be created the request is never sent, and the failure
                        // is reported with code 10.
                        Spider spider = SpiderUtils.createSpider(this, request, 2);
                        if (spider != null) {
                            SpiderUtils.addInterceptors(spider, new RequestListener() {
                                @Override
                                public void onSuccess(Request request) {
                                }

                                @Override
                                public void onStart(Request request) {
                                    RequestListener.super.onStart(request);
                                }

                                @Override
                                public void onError(Request request, Exception throwable) {
                                    throwable.printStackTrace();
                                    // Transport errors are reported with code 7. onSuccess does
                                    // nothing, because the response is handled by the parse target
                                    // added below.
                                    LIBVIOExt.this.notifyOnFailed(7, StringDecoder.decode("", ""));
                                }
                            });
                            // Adds the video parser as a parse target before start, so it is
                            // registered when the API response arrives.
                            this.addParseTarget(this.getVideoParserInstance());
                            spider.start();
                        } else {
                            this.notifyOnFailed(10, StringDecoder.decode("", ""));
                        }

                    }
                }
            }
        };
    }

    public PlayerConfigParser.ParseCallback getVideoParserInstance() {
        return (oldContext, response, jsCode) -> {
            String dotResult = this.$(StringDecoder.decode("", ""), response);
            if (this.whenNullNotifyFail(dotResult, 7, StringDecoder.decode("", "")) && dotResult != null) {
                String videoResource = (String)JSONPath.eval(dotResult, StringDecoder.decode("", ""));
                // The null check here applies to dotResult rather than videoResource.
                // videoResource only picks the message: the decoded default when it is empty,
                // otherwise its own value.
                if (this.whenNullNotifyFail(dotResult, 6, TextUtils.isEmpty(videoResource) ? StringDecoder.decode("", "") : videoResource)) {
                    String playerPageJsLink = (String)JSONPath.eval(dotResult, StringDecoder.decode("", ""));
                    if (this.whenNullNotifyFail(playerPageJsLink, 6, StringDecoder.decode("", ""))) {
                        System.out.println(StringDecoder.decode("", "") + playerPageJsLink);
                        // The link field is Base64 text, and the URL is cut from the decoded
                        // string.
                        String base64Decoded = StringCodec.Base64Codec.decode(playerPageJsLink);
                        // StringUtils.substring counts negative indices from the end. With a
                        // decoded length of 40, the start is 32, and a marker at 35 gives
                        // characters 32 to 34. If the marker is absent, the end of -1 becomes 39.
                        // An end before the start gives an empty string.
                        String url = StringUtils.substring(base64Decoded, -8, base64Decoded.indexOf(StringDecoder.decode("", "")));
                        System.out.println(StringDecoder.decode("", "") + url);
                        // The result is passed to notifyOnCompleted even when it is empty.
                        this.notifyOnCompleted(url);
                    }
                }
            }
        };
    }

    public String getPlayerUrlConfigJsUrl(@NonNull ParseContext context, String playerPageUrl, @NonNull String id) {
        // Takes the inherited player page URL and replaces each occurrence of a decoded
        // placeholder with the id.
        return super.getUrlOfPlayerPage(context, playerPageUrl).replace(StringDecoder.decode("", ""), id);
    }

    @Override
    public void onWatchPageVideoLinkParse(ParseContext oldContext, String videoId) {
        // videoId holds a JSON object rather than a bare id, and a null value fails with code 24.
        if (this.whenNullNotifyFail(videoId, 24, StringDecoder.decode("", ""))) {
            try {
                System.out.println(StringDecoder.decode("", "") + videoId);
                JSONObject playerPageJsLink = JsonUtils.parseObject(videoId);
                if (this.whenNullNotifyFail(playerPageJsLink, 7, StringDecoder.decode("", ""))) {
                    String id = playerPageJsLink.getString(StringDecoder.decode("", ""));
                    String fullPlayerPageUrl = playerPageJsLink.getString(StringDecoder.decode("", ""));
                    // Both the id and the full player page URL are required. A missing id fails
                    // with code 7 and a missing URL with code 6.
                    if (!this.whenNullNotifyFail(id, 7, StringDecoder.decode("", "")) || !this.whenNullNotifyFail(fullPlayerPageUrl, 6, StringDecoder.decode("", ""))) {
                        return;
                    }

                    String urlConfigJsPage = this.getPlayerUrlConfigJsUrl(oldContext, fullPlayerPageUrl, id);
                    if (this.whenNullNotifyFail(urlConfigJsPage, 24, StringDecoder.decode("", ""))) {
                        // Stores the full player page URL as a request attribute, so a response
                        // callback can read it from the request later.
                        Request urlConfigJsApi = (new Request(urlConfigJsPage)).setAttribute(StringDecoder.decode("", ""), fullPlayerPageUrl);
                        SpiderUtils.applyRequestOptions(urlConfigJsApi, SpiderUtils.resolveUserAgent(this.videoSource.getVideoApiUa(), this.videoSource), null, this.videoSource.getVideoApiCk(), this.videoSource.getVideoApiHd());
                        SpiderUtils.setMethod(urlConfigJsApi, this.videoSource.getVideoApiMd());
                        // The request body is encoded from the config URL together with the
                        // source's API parameters, so the exact form depends on the method set
                        // just above.
                        SpiderUtils.setEncodedBody(urlConfigJsPage, true, urlConfigJsApi, this.videoSource.getVideoApiPm());
                        VideoSource source = this.videoSource;
                        SpiderUtils.setRefererFromSource(source, urlConfigJsApi, source.getVideoApiReferer(), true);
                        // The response to this request is handled by the registered parse targets,
                        // such as the target-1 callback added in the constructor.
                        Spider.create(this).thread(1).addRequest(urlConfigJsApi).start();
                    }

                }
            } catch (JSONException e) {
                // Malformed JSON in videoId is reported with code 7 and the exception message.
                e.printStackTrace();
                this.notifyOnFailed(7, e.getMessage());
            }

        }
    }
}
