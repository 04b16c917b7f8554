package com.galnovik.ss.extension.handler;

import r3.c;
import r3.h_2;

public interface ResponseBranch extends RequestMatcher {

    MatchOther matchResponse(c request, h_2 response);
}
