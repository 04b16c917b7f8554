package com.galnovik.ss.extension.handler;

import r3.b;

public interface RequestBranch extends RequestMatcher {

    MatchOther matchRequest(b parseContext);
}
