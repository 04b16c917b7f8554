/*
 * One branch of a request chain: besides match from RequestMatcher, it handles a ParseContext and
 * returns a MatchOther that tells the chain whether to go on.
 */
package com.galnovik.ss.extension.handler;

import spider.ParseContext;

public interface RequestBranch extends RequestMatcher {

    MatchOther matchRequest(ParseContext parseContext);
}
