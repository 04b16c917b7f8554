package com.galnovik.ss.source.engine.processor.ext;

import app.codec.SpiderUtils;
import app.codec.UserAgentPool;
import app.codec.SelectorUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONPath;
import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.LinkedHashMap;
import java.util.Map;

import strings.StringDecoder;

import extractor.BaseVideoExtractor;

import app.listener.CompletionListener;

import page.PageResponse;

import spider.ParseContext;
import listener.RequestListener;

public class DianYingGouExt extends BaseVideoExtractor {

    public DianYingGouExt(@NonNull Video video, VideoSource videoSource,
                          @NonNull Episode episode,
                          @Nullable CompletionListener<Episode> listener) {
        super(video, videoSource, episode, listener);


    }

    @NonNull
    private String getVideoParseApi(ParseContext context) {
        return getHostByUrl(context.getUrl().get()) + StringDecoder.decode("", "");
    }

    @Override
    public void doParseThirdPage(@NonNull ParseContext context, @NonNull PageResponse response, @NonNull String url) {
        //获取视频解析内容
        String m3U8PlayUrlResponse = SelectorUtils.selectFirstFromSupplier(StringDecoder.decode("", ""), response);
        if (whenNullNotifyFail(m3U8PlayUrlResponse, 7, StringDecoder.decode("", ""))) {
            try {
                String url1 = (String) JSONPath.eval(m3U8PlayUrlResponse, StringDecoder.decode("", ""));
                String url2 = (String) JSONPath.eval(m3U8PlayUrlResponse, StringDecoder.decode("", ""));
                if (whenNullNotifyFail(url1, 6, TextUtils.isEmpty(url2) ? StringDecoder.decode("", "") : url2)) {
                    System.out.println(StringDecoder.decode("", "") + url1);
                    url1 = SpiderUtils.resolveUrl(url1, getHostByUrl(context.getUrl().get()));
                    notifyOnCompleted(url1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                notifyOnFailed(7, StringDecoder.decode("", ""));
            }

        }
    }

    @Override
    public void handleVideoUrl(@NonNull final ParseContext context, @NonNull String url) {
        String parameterO = (String) JSONPath.eval(url, StringDecoder.decode("", ""));
        String parameterV = (String) JSONPath.eval(url, StringDecoder.decode("", ""));
        String save = (String) JSONPath.eval(url, StringDecoder.decode("", ""));
        if (whenNullNotifyFail(parameterO, 7, StringDecoder.decode("", ""))
                && whenNullNotifyFail(parameterV, 7, StringDecoder.decode("", ""))
                && whenNullNotifyFail(save, 7, StringDecoder.decode("", ""))) {
            Request request = new Request(getVideoParseApi(context));
            SpiderUtils.applyRequestOptions(request, new UserAgentPool().getRandomUserAgent(),
                    context.getUrl().get(), null, null);
            SpiderUtils.setMethod(request, StringDecoder.decode("", ""));
            Map<String, Object> formData = new LinkedHashMap<>();
            formData.put(StringDecoder.decode("", ""), parameterO);
            formData.put(StringDecoder.decode("", ""), parameterV);
            formData.put(StringDecoder.decode("", ""), save);
            SpiderUtils.setFormBody(request, formData);
            Spider spider = SpiderUtils.createSpider(this, request, 2);
            if (spider != null) {
                SpiderUtils.addInterceptors(spider, new RequestListener() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        notifyOnFailed(7, StringDecoder.decode("", ""));
                    }
                });
                spider.runAsync();
            } else {
                notifyOnFailed(10, StringDecoder.decode("", ""));
            }
        }
    }
}
