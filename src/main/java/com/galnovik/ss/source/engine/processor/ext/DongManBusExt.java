/*
 * Resolves an episode's video address by walking a chain of fetched pages, with process choosing
 * the step for each page from its URL. The play-page step evaluates the source's play-URL
 * expression and queues the player page. The video-API step pulls name/value pairs out of an
 * extracted script string and queues a form request built from them. The response step reads JSON,
 * takes an address from it, resolves it against the current host and completes the episode. Each
 * step either queues the next request, completes, or reports failure with a numeric code.
 */
package com.galnovik.ss.source.engine.processor.ext;

import app.codec.SpiderUtils;
import app.codec.UserAgentPool;
import app.listener.CompletionListener;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.model.HttpRequestBody;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import json.JsonUtils;

import strings.StringDecoder;

import spider.ParseContext;

import page.PageResponse;

import parser.BaseVideoParser;
import extractor.LogUtils;
import parser.StringUtils;

public class DongManBusExt extends BaseVideoParser {

	public DongManBusExt(@NonNull Video v, VideoSource s, @NonNull Episode e, @Nullable CompletionListener<Episode> l) {
		super(v, s, e, l);
	}

	/**
	 * 提取播放器地址(PLAY URL)
	 */
	private void parsePlayerUrl(ParseContext ctx, PageResponse r) {
		String expr = videoSource.getPlayUrl();
		// Code 9 marks a source with no play-URL expression, and 7 marks an expression that
		// matched nothing on the page.
		if (!whenNullNotifyFail(expr, 9, StringDecoder.decode("", ""))) {
			return;
		}

		String playerUrl = $(expr, r);
		if (!whenNullNotifyFail(playerUrl, 7, StringDecoder.decode("", ""))) {
			return;
		}

		Request req = new Request(playerUrl);
		// A non-empty agent configured on the source wins; otherwise each request gets a fresh
		// random agent from the pool.
		req.putHeader(StringDecoder.decode("", ""), TextUtils.isEmpty(videoSource.getPlayUrlUA())
				?
				new UserAgentPool().getRandomUserAgent() : videoSource.getPlayUrlUA());
		ctx.addTargetRequest(req);
	}

	/**
	 * 提取Response Json
	 */
	private void parseResponseJson(ParseContext ctx) {
		String responseJson = $(StringDecoder.decode("", ""), ctx.getDocument());
		if (!whenNullNotifyFail(responseJson, 7, StringDecoder.decode("", ""))) {
			return;
		}

		JSONObject videoObj = JsonUtils.parseObject(responseJson);
		if (!whenNullNotifyFail(videoObj, 7, StringDecoder.decode("", ""))) {
			return;
		}

		if (videoObj != null) {
			String api = videoObj.getString(StringDecoder.decode("", ""));
			// The address is used only when the first field equals the expected constant and the
			// second field is present and not equal to the excluded value; every other JSON shape
			// fails with code 6.
			if (TextUtils.equals(api, StringDecoder.decode("", ""))
					&&
					!isNullStr(videoObj.getString(StringDecoder.decode("", "")))
					&& !TextUtils.equals(videoObj.getString(StringDecoder.decode("", "")), StringDecoder.decode("", ""))) {
				api = videoObj.getString(StringDecoder.decode("", ""));
				PrintStream out = System.out;
				// The log message is built and printed before the null check runs, so it is
				// written whether or not the address is missing.
				if (whenNullNotifyFail(api, 6, LogUtils.printAndDecode("", "", new StringBuilder(), api, out, "", ""))) {
					// Relative addresses resolve against the host of the page being processed, and
					// notifyOnCompleted ends the chain.
					episode.setVideoUrl(SpiderUtils.resolveUrl(api, getHostByUrl(ctx.getUrl().get())));
					notifyOnCompleted();
				}
			} else {
				notifyOnFailed(6, StringDecoder.decode("", ""));
			}
		}
	}

	/**
	 * 提取视频API相关参数
	 */
	private void parseVideoAPIParams(ParseContext ctx, PageResponse r) {
		String data = $(StringDecoder.decode("", ""), r);
		if (data == null) {
			notifyOnFailed(7, StringDecoder.decode("", ""));
			return;
		}

		if (!whenNullNotifyFail(data, 7, StringDecoder.decode("", ""))) {
			return;
		}

		// Removing spaces keeps the index and split positions below independent of the script's
		// formatting.
		String formatData = data.replace(" ", "");
		String paramsString = formatData.substring(0, formatData.indexOf(StringDecoder.decode("", "")) + 1);
		String[] params = paramsString.split(StringDecoder.decode("", ""));
		System.out.println(Arrays.toString(params));
		HashMap<String, Object> postMap = new HashMap<>();
		for (String param : params) {
			String[] obj = param.split(StringDecoder.decode("", ""));
			// The key starts three characters past the marker, and the value is cut between the
			// indexAfter position and the last closing marker; a repeated key keeps its last
			// value.
			postMap.put(obj[0].substring(obj[0].indexOf(StringDecoder.decode("", "")) + 3), obj[1].substring(StringUtils.indexAfter("", "", obj[1], 1), obj[1].lastIndexOf(StringDecoder.decode("", ""))));
		}

		// No request is queued when nothing was parsed, so this step then ends without notifying.
		if (postMap.size() != 0) {
			Request request = new Request(StringDecoder.decode("", ""));
			request.putHeader(StringDecoder.decode("", ""), new UserAgentPool().getRandomUserAgent());
			request.putHeader(StringDecoder.decode("", ""), ctx.getUrl().get());
			request.setBody(HttpRequestBody.fromFormParams(postMap, StandardCharsets.UTF_8.name()));
			request.setMethod(StringDecoder.decode("", ""));
			ctx.addTargetRequest(request);
		}
	}

	@Override
	public void process(ParseContext ctx) {
		String url = ctx.getUrl().get();
		// The play-API prefix is tested first, so a URL that matches both prefixes goes to the
		// player step.
		if (url.startsWith(videoSource.getHost() + videoSource.getPlayApi())) {
			parsePlayerUrl(ctx, ctx.getDocument());
		} else if (url.startsWith(videoSource.getVideoApi())) {
			parseVideoAPIParams(ctx, ctx.getDocument());
		} else if (TextUtils.equals(url, StringDecoder.decode("", ""))) {
			parseResponseJson(ctx);
		} else {
			notifyOnFailed(19, StringDecoder.decode("", ""));
		}

	}
}
