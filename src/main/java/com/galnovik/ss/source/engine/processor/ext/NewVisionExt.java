/*
 * Finds an episode's playable URL through a chain of JSON responses. getUrlOfPlayerPage reads a
 * source name and an id from the page JSON and looks up an API base for that source in apiConfig.
 * It stores the source name on the request as an attribute and returns the base joined to the id
 * as the next URL. handleVideoUrl reads that attribute back to decide how to cut the player
 * script. For sources in encryptedNodes it decrypts the vkey locally with RC4. For other sources
 * it posts vkey and two more fields to a parse API built from the current URL. doParseThirdPage
 * reads the final JSON, completes on code 1 and otherwise fails with the server's message.
 */
package com.galnovik.ss.source.engine.processor.ext;

import app.codec.SpiderUtils;
import app.codec.StringCodec;
import app.listener.CompletionListener;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.model.HttpRequestBody;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import extractor.BaseVideoExtractor;
import extractor.LogUtils;

import logging.Logger;

import page.PageResponse;

import com.alibaba.fastjson2.JSONPath;

import spider.ParseContext;
import listener.RequestListener;

import strings.StringDecoder;

public class NewVisionExt extends BaseVideoExtractor {

    public NewVisionExt(@NonNull Video video, VideoSource videoSource, @NonNull Episode episode, @Nullable CompletionListener<Episode> listener) {
        super(video, videoSource, episode, listener);
        // The default filter is turned off because handleVideoUrl applies the source's player JS
        // filter itself through applyFilter.
        setUseDefaultFilter(false);
    }

    /**
     * JSON document that maps source names to API base URLs. getUrlOfPlayerPage queries it with a
     * decoded path prefix followed by the source name.
     */
    @NonNull
    public final String apiConfig = StringDecoder.decode(
            "",
            "");

    /**
     * Source names whose vkey is decrypted locally instead of being posted to the parse API.
     */
    public final Set<String> encryptedNodes = new LinkedHashSet <>(Arrays.asList(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")));

    @Override
    public void doParseThirdPage(@NonNull ParseContext parseContext, @NonNull PageResponse response, @NonNull String html) {
        final String jsonDoc = parseContext.getRawText();
        System.out.println(StringDecoder.decode("", "")+jsonDoc);
        if (com.alibaba.fastjson2.JSON.isValid(jsonDoc)) {
            // Precondition: the response must hold an integer code field, because the cast result
            // is unboxed into an int.
            int code = (Integer) JSONPath.eval(jsonDoc, StringDecoder.decode("", ""));
            String msg = (String) JSONPath.eval(jsonDoc, StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(msg)) {
                msg = StringDecoder.decode("", "");
            }
            // Only code 1 counts as success. Any other code fails with 7 and the server's message,
            // or the decoded default when that message is empty.
            if (code == 1) {
                String llink = (String) JSONPath.eval(jsonDoc, StringDecoder.decode("", ""));
                if (whenNullNotifyFail(llink, 35, msg)) {
                    notifyOnCompleted(llink);
                }
            } else {
                notifyOnFailed(7, msg);
            }
        } else {
            // A body that is not valid JSON fails with code 35 before any field is read.
            notifyOnFailed(35, StringDecoder.decode("", ""));
        }
    }

    @Override
    public String getUrlOfPlayerPage(@NonNull ParseContext context, @NonNull String html) {
        final String url = (String) JSONPath.eval(html, LogUtils.printAndDecode("", "", new StringBuilder(), html, System.out, "", ""));
        final String mc_id = (String) JSONPath.eval(html, LogUtils.printAndDecode("", "", new StringBuilder(), url, System.out, "", ""));
        // Both values must be non-empty. A missing url fails with 13 and a missing mc_id fails
        // with 6, and the method then returns null.
        if (whenNullNotifyFail(url, 13, StringDecoder.decode("", "")) && whenNullNotifyFail(mc_id, 6, StringDecoder.decode("", ""))) {
            String apiUrl = (String) JSONPath.eval(apiConfig, StringDecoder.decode("", "") + url);
            // Example: if the lookup gives base B and mc_id is 42, the next URL is B42.
            String vapi = apiUrl + mc_id;
            if (whenNullNotifyFail(apiUrl, 13, LogUtils.printAndDecode("", "", new StringBuilder(), vapi, System.out, "", ""))) {
                // handleVideoUrl runs later on the player page and reads the source name back with
                // the same decoded key. It uses that name to choose both the cut marker and the
                // branch.
                context.getRequest().setAttribute(StringDecoder.decode("", ""), url);
                return vapi;
            }
        }
        return null;
    }

    @NonNull
    public String getVideoParseApi(@NonNull String vapi) {
        final String apiSuffix = StringDecoder.decode("", "");
        try {
            final String urlPath = new URL(vapi).getPath();
            return urlPath + apiSuffix;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return vapi.replace(StringDecoder.decode("", ""), "") + apiSuffix;
        }
    }

    @Override
    public void handleVideoUrl(@NonNull ParseContext result, @NonNull String tail) {
        final String from = (String) result.getRequest().getAttribute(StringDecoder.decode("", ""));
        String raw;
        // Encrypted sources use a different end marker. The marker must be present in tail,
        // because indexOf returns -1 otherwise and substring then throws.
        if (encryptedNodes.contains(from)) {
            raw = tail.substring(0, tail.indexOf(StringDecoder.decode("", "")));
        } else {
            raw = tail.substring(0, tail.indexOf(StringDecoder.decode("", "")));
        }
        Logger.appendAndPrint("", "", new StringBuilder(), raw, System.out);
        String url = applyFilter(raw, videoSource.getPlayerJsFilter());
        if (com.alibaba.fastjson2.JSON.isValid(url)) {
            final String vkeyKey = StringDecoder.decode("", "");
            String vkey = (String) JSONPath.eval(url, vkeyKey);
            if (whenNullNotifyFail(vkey, 35, StringDecoder.decode("", ""))) {
                String url2;
                // A missing source attribute is not in the set, so it takes the POST branch below.
                if (!TextUtils.isEmpty(from) && encryptedNodes.contains(from)) {
                    if (TextUtils.equals(from, StringDecoder.decode("", "")))  {
                        System.out.println(StringDecoder.decode("", ""));
                    } else {
                        System.out.println(StringDecoder.decode("", "") + from);
                        url2 = null;
                        // A vkey that is already a valid URL is not decrypted. url2 then stays
                        // null, and whenNullNotifyFail fails with code 7.
                        if (!SpiderUtils.isValidUrl(vkey)) {
                            System.out.println(StringDecoder.decode("", "") + vkey);
                            // The vkey is decrypted with RC4 using a decoded key.
                            url2 = StringCodec.rc4Crypt(vkey, StringDecoder.decode("", ""), StringCodec.DECRYPT);
                            Logger.appendAndPrint("", "", new StringBuilder(), url2, System.out);
                        }
                        if (whenNullNotifyFail(url2, 7, StringDecoder.decode("", ""))
                                && url2 != null) {
                            notifyOnCompleted(url2);
                        }
                    }
                } else {
                    String vkt = (String) JSONPath.eval(url, StringDecoder.decode("", ""));
                    String vkp = (String) JSONPath.eval(url, StringDecoder.decode("", ""));
                    // Both vkt and vkp must be non-empty, and each missing one fails with code 35
                    // before any request is built.
                    if (whenNullNotifyFail(vkt, 35, StringDecoder.decode("", ""))
                            && whenNullNotifyFail(vkp, 35, StringDecoder.decode("", ""))) {
                        final String apiUrl = result.getUrl().get();
                        final LinkedHashMap<String, Object> finalData = new LinkedHashMap <>();
                        finalData.put(StringDecoder.decode("", ""), vkey);
                        finalData.put(StringDecoder.decode("", ""), vkt);
                        finalData.put(StringDecoder.decode("", ""), vkp);

                        // The parse API path comes from the current URL, and the next line
                        // resolves it against the current host.
                        url2 = getVideoParseApi(apiUrl);
                        url2 = SpiderUtils.resolveUrl(url2, getHostByUrl(result.getUrl().get()));
                        System.out.println(StringDecoder.decode("", "") + url2);
                        final Request vApiPostRequest = new Request(url2);
                        vApiPostRequest.setMethod(StringDecoder.decode("", ""));
                        vApiPostRequest.putHeader(StringDecoder.decode("", ""), getHostByUrl(result.getUrl().get()));
                        SpiderUtils.setUserAgent(vApiPostRequest, videoSource.getVideoApiUa());
                        vApiPostRequest.setBody(HttpRequestBody.fromFormParams(finalData, StandardCharsets.UTF_8.name()));
                        // Only errors are handled in this listener, and each reports code 7 with
                        // the exception's message.
                        request(vApiPostRequest, 2, new RequestListener() {
                            @Override
                            public void onError(Request req, Exception e) {
                                NewVisionExt.this.notifyOnFailed(7, e.getMessage());
                            }
                        });
                    }
                }
            }
        } else {
            // When the filtered script is not valid JSON, the episode fails with code 7.
            notifyOnFailed(7, StringDecoder.decode("", ""));
        }
    }
}
