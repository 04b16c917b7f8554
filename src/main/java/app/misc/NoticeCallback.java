/*
 * Adapts notice parsing to the SiteProcessor interface. It keeps the callback it was built with
 * and, on each process call, hands that callback and the parse context to
 * NoticeManager.parseNotices. Its site comes from SiteHelper.
 */
package app.misc;

import spider.ParseContext;
import r3.Site;
import app.site.SiteHelper;
import app.site.SiteProcessor;

import com.galnovik.ss.utils.NoticeManager;

import kotlin.jvm.functions.Function1;

public final class NoticeCallback implements SiteProcessor {

    public final Function1 callback;

    public NoticeCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public Site getSite() {
        return SiteHelper.siteOf(this);
    }

    @Override
    public final void process(ParseContext parseContext) {
        NoticeManager.parseNotices(this.callback, parseContext);
    }
}
