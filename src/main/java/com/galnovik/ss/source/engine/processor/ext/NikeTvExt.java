/*
 * Finds an episode's link by posting three fields from the player JSON to a fixed parse API and
 * reading the link from the reply. The constructor registers the callback from
 * getVideoUrlTargetInstance as a parse target. handleVideoUrl runs a fresh instance of the same
 * callback directly on the POST response, so both paths end in handleParseVideoApiResponse.
 * Watch-page links that end with either of two decoded suffixes are reported as they are and skip
 * the API.
 */
package com.galnovik.ss.source.engine.processor.ext;

import app.codec.SelectorUtils;
import app.codec.UserAgentPool;
import app.listener.CompletionListener;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.IOException;
import java.util.TreeMap;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import app.extractor.SimpleVideoExtractor;


import json.JsonUtils;

import parser.PlayerConfigParser;

import page.PageResponse;

import spider.ParseContext;

import strings.StringDecoder;

public class NikeTvExt extends SimpleVideoExtractor {

    public NikeTvExt(@NonNull Video video, VideoSource videoSource, @NonNull Episode episode, @Nullable CompletionListener<Episode> listener) {
        super(video, videoSource, episode, listener);
        // The callback is registered once, at construction, so page responses for this extractor
        // go through it.
        addParseTarget(getVideoUrlTargetInstance());
    }

    @NonNull
    public String getParseApi() {
        return StringDecoder.decode("", "");
    }

    public PlayerConfigParser.ParseCallback getVideoUrlTargetInstance() {
        // The callback selects the first match of a decoded selector from doc and uses only doc.
        // An empty selection fails with code 6.
        return (context, doc, html) -> {
            String ret = SelectorUtils.selectFirstFromSupplier(StringDecoder.decode("", ""), doc);
            System.out.println(StringDecoder.decode("", "")+doc);
            if (whenNullNotifyFail(ret, 6, StringDecoder.decode("", ""))) {
                handleParseVideoApiResponse(ret);
            }
        };
    }

    /**
     * The failure message is the reply's code field when present, otherwise a decoded default. A
     * null link or unparsable JSON fails with code 6.
     */
    public void handleParseVideoApiResponse(@NonNull String json) {
        final JSONObject obj = JsonUtils.parseObject(json);
        if (whenNullNotifyFail(obj, 6, StringDecoder.decode("", ""))) {
            final String code = obj.getString(StringDecoder.decode("", ""));
            final String link = obj.getString(StringDecoder.decode("", ""));
            if (whenNullNotifyFail(link, 6, TextUtils.isEmpty(code) ? StringDecoder.decode("", "") : code)) {
                notifyOnCompleted(link);
            }
        }
    }

    @Override
    public void handleVideoUrl(@NonNull ParseContext result, @NonNull String doc) {
        JSONObject play = JsonUtils.parseObject(doc);
        if (whenNullNotifyFail(play, 6, StringDecoder.decode("", ""))) {
            final String parseApi = getParseApi();
            // TreeMap sorts the form fields by key, so the POST body follows key order rather than
            // the order of the puts.
            final TreeMap <String, String>  map = new TreeMap <>();
            map.put(StringDecoder.decode("", ""), play.getString(StringDecoder.decode("", "")));
            map.put(StringDecoder.decode("", ""), play.getString(StringDecoder.decode("", "")));
            map.put(StringDecoder.decode("", ""), play.getString(StringDecoder.decode("", "")));
            System.out.println(StringDecoder.decode("", "") + map);
            try {
                // This is a blocking call on the current thread. ignoreContentType lets Jsoup
                // accept a non-HTML reply such as JSON instead of throwing.
                Connection post = Jsoup.connect(parseApi);
                new UserAgentPool();
                final String body = post.userAgent(StringDecoder.decode("", "")).ignoreContentType(true)
                            .method(Connection.Method.POST).data(map).execute().body();
                // Passing a null context is acceptable because the callback reads only doc.
                getVideoUrlTargetInstance().onParse(null, PageResponse.create(body), parseApi);
            } catch (IOException e) {
                e.printStackTrace();
                // An I/O failure reports code 7. One specific exception message is replaced by
                // decoded text, and any other message is passed through.
                notifyOnFailed(7, (TextUtils.equals(e.getMessage(), StringDecoder.decode("", ""))) ? StringDecoder.decode("", "") : e.getMessage());
            }
        }
    }

    @Override
    public void onWatchPageVideoLinkParse(ParseContext pr, String rawUrlFromPlayerUrl) {
        if (rawUrlFromPlayerUrl.endsWith(StringDecoder.decode("", "")) || rawUrlFromPlayerUrl.endsWith(StringDecoder.decode("", ""))) {
            notifyOnCompleted(rawUrlFromPlayerUrl);
        } else {
            // All other links go through the default watch-page handling.
            super.onWatchPageVideoLinkParse(pr, rawUrlFromPlayerUrl);
        }
    }

}
