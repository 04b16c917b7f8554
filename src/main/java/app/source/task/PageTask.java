/*
 * process finds the page source and page whose address equals the request's, turns each item on
 * the page into a Video with that source's rules, and hands them with the next-page address to the
 * listener on the UI thread. entity must hold at least one page source, as the first is the
 * default.
 */
package app.source.task;

import android.text.TextUtils;

import app.codec.SpiderUtils;
import app.listener.PageListener;

import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.Page;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.Video;

import java.util.ArrayList;
import java.util.List;

import core.BaseTask;
import spider.ParseContext;

/**
 * Reads the video list of home-page sections with the rules of their page group. Each page is matched to its
 * section by address; a page that no section names (a next page) belongs to the first group.
 */
public class PageTask extends BaseTask<List<PageSource>, PageListener> {
    public final boolean top;
    public final boolean onLine;

    public PageTask(List<PageSource> pageSources, boolean top, boolean onLine, PageListener listener) {
        super(pageSources, listener);
        this.top = top;
        this.onLine = onLine;
    }

    @Override
    public void process(ParseContext context) {
        String url = context.getRequest().getUrl();
        PageSource pageSource = entity.get(0);
        Page page = null;
        // No break: when several pages share the address, the last match wins.
        for (PageSource source : entity) {
            for (Page p : source.getPages()) {
                if (TextUtils.equals(p.getPageUrl(), url)) {
                    pageSource = source;
                    page = p;
                }
            }
        }
        if (page == null) {
            // An unmatched address, such as a next page, gets a new Page built around it.
            page = new Page(null, null, url, null, true, false, false);
        }
        // Relative cover and detail addresses resolve against the matched source's host.
        String host = pageSource.getVideoSource().getHost();
        List<String> items = $All(pageSource.getVideoList(), context.getDocument());
        // Stops when whenNullNotifyFail returns false for the item list; the listener then gets
        // nothing from this call.
        if (!whenNullNotifyFail(items, 3, "no videos on " + url)) {
            return;
        }
        List<Video> videos = new ArrayList<>();
        for (String item : items) {
            videos.add(new Video(null, SpiderUtils.resolveUrl($(pageSource.getCover(), item), host), null,
                    $(pageSource.getCoverTitle(), item), $(pageSource.getVideoName(), item),
                    $(pageSource.getSubtitle(), item), SpiderUtils.resolveUrl($(pageSource.getDtUrl(), item), host),
                    pageSource.getVideoSource(), (Node) null));
        }
        // An empty next rule gives null, so the listener can tell there is no further page.
        String nextUrl = TextUtils.isEmpty(pageSource.getNextUrl()) ? null
                : SpiderUtils.resolveUrl($(pageSource.getNextUrl(), context.getDocument()), host);
        // Copied into finals because the lambda needs effectively final variables, and pageSource
        // and page were reassigned.
        PageSource source = pageSource;
        Page target = page;
        if (listener != null && !isShutdown()) {
            switchToUIThread(listener, l -> l.onPageLoaded(source, target, nextUrl, videos));
        }
    }
}
