/*
 * Builds a stream link for an episode from a JSON payload and the source's API host, fetches it,
 * and completes with a payload extracted from the JSON reply. handleVideoUrl creates the spider
 * with the processor field, so parseResponseInfo receives the reply. A static main runs the same
 * payload extraction on a decoded string and prints the result.
 */
package com.galnovik.ss.source.engine.processor.ext;

import app.codec.SpiderUtils;
import app.codec.StringCodec;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import json.JsonUtils;

import strings.StringDecoder;

import spider.ParseContext;
import listener.RequestListener;

import app.site.SiteProcessor;

import app.listener.CompletionListener;

import app.extractor.SimpleVideoExtractor;

public class VoFlixExt extends SimpleVideoExtractor {
    /**
     * A method reference to parseResponseInfo, given to createSpider so the reply to the stream
     * request is routed to that method.
     */
    private final SiteProcessor processor = this::parseResponseInfo;
    public VoFlixExt(@NonNull Video video, VideoSource videoSource, @NonNull Episode episode, @Nullable CompletionListener<Episode> completionListener) {
        super(video, videoSource, episode, completionListener);
    }


    public static void main(String[] args) throws UnsupportedEncodingException {
        String data = StringDecoder.decode("", "");
        System.out.println(StringCodec.extractPayload(data));
    }
    @Override
    public void handleVideoUrl(@NonNull ParseContext parseContext, @NonNull String data) {
        JSONObject jsonObject = JsonUtils.parseObject(data);
        if (whenNullNotifyFail(jsonObject, 6, StringDecoder.decode("", ""))) {
            String api = videoSource.getVideoApi();
            if (whenNullNotifyFail(api, 13, StringDecoder.decode("", ""))) {
                // The link joins the API's host, fixed decoded pieces, the current time in epoch
                // milliseconds and three fields of the input JSON. A missing field is written as
                // the text "null", because StringBuilder.append prints a null String that way.
                String m3u8Link = new StringBuilder(getHostByUrl(api) + StringDecoder.decode("", ""))
                        .append(StringDecoder.decode("", "")).append((new Date()).getTime()).append(StringDecoder.decode("", "")).append(jsonObject.getString(StringDecoder.decode("", ""))).append(StringDecoder.decode("", "")).append(jsonObject.getString(StringDecoder.decode("", "")))
                        .append(StringDecoder.decode("", "")).append(jsonObject.getString(StringDecoder.decode("", ""))).append(StringDecoder.decode("", "")).toString();
                // Both headers take their values from the source: its API referer and a user agent
                // resolved from its setting and the source itself.
                Request request = new Request(m3u8Link)
                        .putHeader(StringDecoder.decode("", ""), videoSource.getVideoApiReferer())
                        .putHeader(StringDecoder.decode("", ""), SpiderUtils.resolveUserAgent(videoSource.getVideoApiUa(), videoSource));
                Spider spider = SpiderUtils.createSpider(processor, request, 1);
                // A null spider fails with code 10, and no request runs.
                if (whenNullNotifyFail(spider, 10, StringDecoder.decode("", "")) && spider != null) {
                    SpiderUtils.addInterceptors(spider, new RequestListener() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // When e is null, a fixed decoded message is reported instead of the
                            // exception text.
                            String err = e != null ? e.getMessage(): StringDecoder.decode("", "");
                            notifyOnFailed(7,err);
                        }
                    });
                    spider.run();
                }
            }
        }
    }

    public void parseResponseInfo(ParseContext parseContext) {
        // Selects text from the reply with a decoded selector; a null result fails with code 6.
        String data = $(StringDecoder.decode("", ""), parseContext.getDocument());
        if (whenNullNotifyFail(data, 6, StringDecoder.decode("", ""))) {
            JSONObject jsonObject = JsonUtils.parseObject(data);
            if (whenNullNotifyFail(jsonObject, 6, StringDecoder.decode("", "")) &&
                    jsonObject != null) {
                System.out.println(StringDecoder.decode("", "") + jsonObject.toJSONString());
                // Success depends on a status field matching an expected value. Only then is a
                // second field passed through StringCodec.extractPayload and reported as the URL.
                if (TextUtils.equals(jsonObject.getString(StringDecoder.decode("", "")), StringDecoder.decode("", ""))) {
                    String data1 = jsonObject.getString(StringDecoder.decode("", ""));
                    if (whenNullNotifyFail(data1, 6, StringDecoder.decode("", "")) &&
                            data1 != null) {
                        String url = StringCodec.extractPayload(data1);
                        notifyOnCompleted(url);
                    }
                    return;
                }
                // Any other status fails with code 6, using another field of the reply as the
                // message, which may be null.
                notifyOnFailed(6, jsonObject.getString(StringDecoder.decode("", "")));
            }
        }
    }
}
