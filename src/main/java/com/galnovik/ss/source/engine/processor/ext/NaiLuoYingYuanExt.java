/*
 * Finds a video link for an episode in two stages built on BaseVideoExtractor. handleVideoUrl
 * takes the raw video URL and queues a form-body request to the fixed parse API, with a header set
 * from the current page's host. doParseThirdPage then selects a link from the returned page and
 * reports it as an absolute URL. If that selection is empty, whenNullNotifyFail reports failure
 * code 6 instead, using a message read from the page or a decoded fallback.
 */
package com.galnovik.ss.source.engine.processor.ext;

import app.codec.SpiderUtils;
import app.listener.CompletionListener;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.LinkedHashMap;
import java.util.Map;

import extractor.BaseVideoExtractor;

import page.PageResponse;

import spider.ParseContext;

import strings.StringDecoder;

public class NaiLuoYingYuanExt extends BaseVideoExtractor {

    public NaiLuoYingYuanExt(@NonNull Video pageContext, VideoSource videoSource, @NonNull Episode sourceData, @Nullable CompletionListener<Episode> listener) {
        super(pageContext, videoSource, sourceData, listener);
    }

    @Override
    public void doParseThirdPage(@NonNull ParseContext context, @NonNull PageResponse doc, @NonNull String content) {
        PageResponse query = context.getDocument();
        String matchOut = query.select(StringDecoder.decode("", "")).get();

        String apply = query.select(StringDecoder.decode("", "")).get();
        // The decoded fallback is used when the page gives no message, so a failure report never
        // carries an empty message.
        apply = TextUtils.isEmpty(apply) ? StringDecoder.decode("", "") : apply;
        if (whenNullNotifyFail(matchOut, 6, apply)) {
            System.out.println(StringDecoder.decode("", "") + matchOut);
            // A relative link is resolved against the URL of the page that was just parsed, so the
            // listener always gets an absolute URL.
            notifyOnCompleted(toAbsoluteUrl(context.getUrl().get(), matchOut));
        }
    }

    @NonNull
    public String getVideoParseApi() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void handleVideoUrl(@NonNull ParseContext result, @NonNull String videoUrl) {
        // An empty videoUrl ends here with failure code 6, and no request is queued.
        if (whenNullNotifyFail(videoUrl, 6, StringDecoder.decode("", ""))) {
            Request request = new Request(getVideoParseApi())
                    .putHeader(StringDecoder.decode("", ""), getHostByUrl(result.getUrl().get()));
            // LinkedHashMap keeps insertion order, so the form fields are sent in the order they
            // are put here.
            final Map<String, Object> data = new LinkedHashMap <>();
            data.put(StringDecoder.decode("", ""), videoUrl);
            data.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            // Method, user agent and form body are all set before the request is handed to the
            // context for the next stage.
            SpiderUtils.setMethod(request, StringDecoder.decode("", ""));
            SpiderUtils.setUserAgent(request, videoSource.getUserAgent());
            SpiderUtils.setFormBody(request, data);

            result.addTargetRequest(request);
        }
    }
}
