/*
 * Holds the entity a task fills and the listener it answers, and gives subclasses null checks,
 * selector shortcuts over page text, regular-expression filtering and main-thread delivery. A
 * failure is posted to the listener only while the worker thread is not interrupted, and it always
 * clears the running flag, which other threads may read.
 */
package core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.codec.SelectorUtils;
import app.codec.SpiderUtils;
import app.listener.CompletionListener;
import app.site.SiteProcessor;

import java.lang.reflect.Array;
import java.util.List;
import java.util.function.Consumer;

import page.PageResponse;
import spider.ParseContext;

/**
 * A processor that reads one kind of page of a site into an entity and reports to its listener on the main
 * thread: the selector helpers ($, $All, filters) and the failure and completion notices that its tasks share.
 */
public abstract class BaseTask<E, L extends CompletionListener> implements SiteProcessor {
    public final E entity;
    public final L listener;
    /**
     * Volatile, so a change made on one thread is seen by readers on others.
     */
    private volatile boolean running = true;
    /**
     * Decides whether the two-argument applyFilter trims; it stays true until setUseDefaultFilter
     * changes it.
     */
    private boolean useDefaultFilter = true;

    public BaseTask(E entity, L listener) {
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public abstract void process(ParseContext context);

    /** True when the value is there; otherwise reports the failure and returns false. */
    public boolean whenNullNotifyFail(Object value, int code, String message) {
        if (isMissing(value)) {
            notifyOnFailed(code, message);
            return false;
        }
        return true;
    }

    /** True when the value is there; otherwise prints the message and returns false. */
    public boolean whenNullPrintln(Object value, int code, String message) {
        if (isMissing(value)) {
            System.out.println(code + ": " + message);
            return false;
        }
        return true;
    }

    private static boolean isMissing(Object value) {
        // Missing means null, empty text or an empty array; an empty List is not missing, since
        // only arrays are checked by length.
        return value == null || value instanceof CharSequence && TextUtils.isEmpty((CharSequence) value)
                || value.getClass().isArray() && Array.getLength(value) == 0;
    }

    @SuppressWarnings("unchecked")
    public void notifyOnFailed(int code, String message) {
        // Nothing is posted without a listener or after interruption, but running is cleared
        // either way.
        if (listener != null && !isShutdown()) {
            switchToUIThread(listener, l -> l.onFail(code, message));
        }
        setIsRunning(false);
    }

    public List<String> $All(String rule, PageResponse document) {
        // A null page gives null without calling the selector.
        return document == null ? null : $All(rule, document.get());
    }

    public List<String> $All(String rule, String text) {
        return SelectorUtils.selectAll(rule, text);
    }

    public String $(String rule, PageResponse document) {
        return document == null ? null : $(rule, document.get());
    }

    public String $(String rule, String text) {
        return SelectorUtils.selectFirst(rule, text);
    }

    public boolean isNullStr(String text) {
        return TextUtils.isEmpty(text);
    }

    /** Removes what the filter (a regular expression) matches, then trims when the default filter applies. */
    public String applyFilter(String text, String filter, boolean useDefault) {
        if (text == null) {
            return null;
        }
        if (!TextUtils.isEmpty(filter)) {
            // The filter is a regular expression: with filter "Ep ", "  Ep 01 " becomes "  01 "
            // and then "01" when trimming.
            text = text.replaceAll(filter, "");
        }
        return useDefault ? text.trim() : text;
    }

    public String applyFilter(String text, String filter) {
        return applyFilter(text, filter, useDefaultFilter);
    }

    public void setUseDefaultFilter(boolean useDefaultFilter) {
        this.useDefaultFilter = useDefaultFilter;
    }

    public String getHostByUrl(String url) {
        return SpiderUtils.getOrigin(url);
    }

    public <T> void switchToUIThread(T value, Consumer<T> consumer) {
        // Posts to the main looper, so the consumer runs after this returns, never inside it.
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(value));
    }

    public void setIsRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    /** Whether the spider running this task was stopped. */
    public boolean isShutdown() {
        // Reads, without clearing, the interrupt flag of the calling thread, so it means something
        // only on the thread running the task.
        return Thread.currentThread().isInterrupted();
    }
}
