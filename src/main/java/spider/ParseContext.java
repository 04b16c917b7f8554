/*
 * Carries one fetched page through a processor. The request and raw text are fixed at
 * construction, while parse type and index are set afterwards by whoever builds the context.
 * Follow-up requests gather in a list that is read back with getTargetRequests. getDocument parses
 * the raw text into a PageResponse once and reuses it, whereas getUrl makes a fresh PageResponse
 * from the request's URL on every call.
 */
package spider;

import com.galnovik.ss.core.Request;

import java.util.ArrayList;
import java.util.List;

import page.PageResponse;

/** A downloaded page as a processor sees it: its request, its text, and the requests the processor adds. */
public class ParseContext {
    private final Request request;
    private final String rawText;
    private int parseType;
    /**
     * Stays 0 unless setIndex is called.
     */
    private int index;
    private PageResponse document;
    /**
     * The same list is handed out by getTargetRequests, so callers can also add to or clear it
     * directly.
     */
    private final List<Request> targetRequests = new ArrayList<>();

    public ParseContext(Request request, String rawText) {
        this.request = request;
        this.rawText = rawText;
    }

    public Request getRequest() {
        return request;
    }

    public PageResponse getUrl() {
        return PageResponse.create(request.getUrl());
    }

    public String getRawText() {
        return rawText;
    }

    public PageResponse getDocument() {
        // Parsing is deferred until first asked for, so a processor that reads only the raw text
        // never pays for it.
        if (document == null) {
            document = PageResponse.create(rawText);
        }
        return document;
    }

    /** The parse type that the spider which fetched this page was given (0 when none). */
    public int getParseType() {
        return parseType;
    }

    public void setParseType(int parseType) {
        this.parseType = parseType;
    }

    /** The place of the page's request among those added to the spider that fetched it. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** Queues another page for the same spider and processor. */
    public void addTargetRequest(Request request) {
        targetRequests.add(request);
    }

    public List<Request> getTargetRequests() {
        return targetRequests;
    }
}
