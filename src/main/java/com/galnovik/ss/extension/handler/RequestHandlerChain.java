package com.galnovik.ss.extension.handler;

import java.util.ArrayList;
import java.util.List;

import r3.b;
import r3.d_2;

/**
 * 简单的处价链
 */
public class RequestHandlerChain implements v3.b {
    public List<RequestBranch> handlers = new ArrayList<>();
    public d_2 site;

    public RequestHandlerChain(d_2 site) {
        this.site = site;
    }

    public RequestHandlerChain addHandler(RequestBranch branch) {
        this.handlers.add(branch);
        return this;
    }

    public RequestHandlerChain setSite(d_2 site) {
        this.site = site;
        return this;
    }

    public RequestHandlerChain setHandlers(RequestBranch... branches) {
        this.handlers = new ArrayList<>();
        for (RequestBranch branch : branches)
            this.handlers.add(branch);
        return this;
    }

    @Override
    public d_2 getSite() {
        return site;
    }

    @Override
    public void process(b parseContext) {
        for (RequestBranch branch : handlers) {
            if (!branch.match(parseContext.l())) continue;
            RequestMatcher.MatchOther other = branch.matchRequest(parseContext);
            if (other == RequestMatcher.MatchOther.YES) continue;
            break;
        }
    }
}
