/*
 * match returns true when this branch takes the request; the MatchOther values carry the choice to
 * go on.
 */
package com.galnovik.ss.extension.handler;

import com.galnovik.ss.core.Request;

/** Tells whether a branch handles a request, and whether the chain goes on to the next branches after it. */
public interface RequestMatcher {
    boolean match(Request request);

    enum MatchOther {
        YES, NO
    }
}
