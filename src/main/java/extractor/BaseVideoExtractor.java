/*
 * Turns a player link into a fetch of the parse-service page and hands that page to the subclass.
 * handleVideoUrl builds the request with the source's video API user agent. request runs it on a
 * new spider, and onLastPage passes the processed page's document and raw text to
 * doParseThirdPage. Each failure path passes its own code: 6 with the link check, 10 with the
 * spider check, 7 for a request error.
 */
package extractor;

import app.codec.SpiderUtils;
import app.extractor.SimpleVideoExtractor;
import app.listener.CompletionListener;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import listener.RequestListener;
import page.PageResponse;
import spider.ParseContext;

/**
 * A video extractor whose player page is a third page (a parse service): the link from the player configuration
 * is sent there, and doParseThirdPage reads the address from its answer.
 */
public abstract class BaseVideoExtractor extends SimpleVideoExtractor {
    public BaseVideoExtractor(Video video, VideoSource videoSource, Episode episode, CompletionListener<Episode> listener) {
        super(video, videoSource, episode, listener);
    }

    public abstract void doParseThirdPage(ParseContext context, PageResponse response, String text);

    @Override
    protected void onLastPage(ParseContext context) {
        doParseThirdPage(context, context.getDocument(), context.getRawText());
    }

    @Override
    public void handleVideoUrl(ParseContext context, String link) {
        // The request is built only when whenNullNotifyFail returns true for the link.
        if (whenNullNotifyFail(link, 6, "no player link")) {
            Request request = new Request(getUrlOfPlayerPage(context, link));
            SpiderUtils.setUserAgent(request, videoSource.getVideoApiUa());
            // Runs on one thread with no listener, so errors go to the default listener, which
            // reports code 7.
            request(request, 1, null);
        }
    }

    /** Fetches the request with this extractor as processor, on a spider of its own. */
    public void request(Request request, int threadCount, RequestListener listener) {
        Spider spider = SpiderUtils.createSpider(this, request, threadCount);
        if (whenNullNotifyFail(spider, 10, "no spider") && spider != null) {
            // A caller's listener replaces the default entirely, so its errors do not reach
            // notifyOnFailed from here.
            SpiderUtils.addInterceptors(spider, listener != null ? listener : new RequestListener() {
                @Override
                public void onError(Request request, Exception e) {
                    notifyOnFailed(7, String.valueOf(e));
                }
            });
            spider.runAsync();
        }
    }
}
