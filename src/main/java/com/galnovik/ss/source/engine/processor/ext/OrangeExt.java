/*
 * Loads an episode's video URL from a page and is marked deprecated. It selects a value with the
 * source's play URL pattern and URL-decodes it. It then cuts out the JSON object between two
 * decoded markers and reads a link field from it. A relative link gets the source's video API as a
 * prefix, and the result is stored on the episode before notifyOnCompleted. Failure codes are 9
 * when there is no pattern, 7 when nothing matches or a marker is missing, and 6 when the link is
 * empty.
 */
package com.galnovik.ss.source.engine.processor.ext;

import app.codec.SelectorUtils;
import app.listener.CompletionListener;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import json.JsonUtils;

import app.loader.EpisodeLoader;

import page.PageResponse;

import spider.ParseContext;

import strings.StringDecoder;

@Deprecated
public class OrangeExt extends EpisodeLoader<VideoSource, Episode> {

    public OrangeExt(@NonNull Video context, VideoSource videoSourceManager, @NonNull Episode source, @Nullable CompletionListener<Episode> listener) {
        super(context, videoSourceManager, source, listener);
    }

    @Override
    public void extensionParse(ParseContext r, PageResponse doc) {
        String match = entity.getVideoSource().getPlayUrl();
        if (!TextUtils.isEmpty(match)) {
            String vid = SelectorUtils.selectFirstFromSupplier(match, doc);
            if (!TextUtils.isEmpty(vid)) {
                try {
                    // If decoding throws, the undecoded value is kept. UTF-8 is always supported,
                    // so this catch is not reached in practice.
                    vid = URLDecoder.decode(vid, StandardCharsets.UTF_8.name());
                } catch (UnsupportedEncodingException ignored) {
                }
                // Both markers must be present, or the substring below could not be cut.
                if (vid.indexOf(StringDecoder.decode("", "")) < 0 || vid.indexOf(StringDecoder.decode("", "")) < 0) {
                    notifyOnFailed(7, StringDecoder.decode("", ""));
                    return;
                }
                // The end index gets +1 so the closing marker is included. With markers at 3 and
                // 10, substring(3, 11) gives 8 characters.
                vid = vid.substring(vid.indexOf(StringDecoder.decode("", "")), vid.indexOf(StringDecoder.decode("", "")) + 1);
                JSONObject obj = JsonUtils.parseObject(vid);
                String vUrl = obj.getString(StringDecoder.decode("", ""));
                // A null link skips the prefixing and fails with 6 below. A link is prefixed only
                // when it starts with neither decoded prefix.
                if (vUrl != null && !vUrl.startsWith(StringDecoder.decode("", "")) && !vUrl.startsWith(StringDecoder.decode("", ""))) {
                    vUrl = videoSource.getVideoApi() + vUrl;
                }
                System.out.println(StringDecoder.decode("", "") + vUrl);
                if (!TextUtils.isEmpty(vUrl)) {
                    // notifyOnCompleted takes no argument, so the URL has to be set on the episode
                    // first.
                    episode.setVideoUrl(vUrl);
                    notifyOnCompleted();
                } else {
                    notifyOnFailed(6, StringDecoder.decode("", ""));
                }
            } else {
                notifyOnFailed(7, StringDecoder.decode("", ""));
            }
        } else {
            notifyOnFailed(9, StringDecoder.decode("", ""));
        }
    }
}
