/*
 * Runs a site's parse step through an ordered list of RequestBranch handlers. process offers the
 * request to each branch in order and skips those whose match fails. A matching branch's
 * matchRequest result decides whether later branches also run. The site comes from the constructor
 * or setSite, and addHandler, setSite and setHandlers return this so calls can be chained.
 */
package com.galnovik.ss.extension.handler;

import java.util.ArrayList;
import java.util.List;

import app.site.SiteProcessor;
import r3.Site;
import spider.ParseContext;

/**
 * 简单的处价链
 */
public class RequestHandlerChain implements SiteProcessor {
    public List<RequestBranch> handlers = new ArrayList<>();
    public Site site;

    public RequestHandlerChain(Site site) {
        this.site = site;
    }

    public RequestHandlerChain addHandler(RequestBranch branch) {
        this.handlers.add(branch);
        return this;
    }

    public RequestHandlerChain setSite(Site site) {
        this.site = site;
        return this;
    }

    /**
     * Builds a new list instead of clearing the old one, so a list previously read from the public
     * handlers field keeps its old entries.
     */
    public RequestHandlerChain setHandlers(RequestBranch... branches) {
        this.handlers = new ArrayList<>();
        for (RequestBranch branch : branches)
            this.handlers.add(branch);
        return this;
    }

    @Override
    public Site getSite() {
        return site;
    }

    @Override
    public void process(ParseContext parseContext) {
        // Example: with branches A, B and C all matching, if A returns YES and B returns anything
        // else, C never runs; an empty list does nothing.
        for (RequestBranch branch : handlers) {
            if (!branch.match(parseContext.getRequest())) continue;
            RequestMatcher.MatchOther other = branch.matchRequest(parseContext);
            // Only YES moves on to the next branch; any other value, null included, stops the
            // loop.
            if (other == RequestMatcher.MatchOther.YES) continue;
            break;
        }
    }
}
