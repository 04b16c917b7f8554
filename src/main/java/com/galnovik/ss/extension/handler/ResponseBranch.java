/*
 * One branch of a response chain: after match on the request, it handles a ResultRecord and a
 * TaskContext and returns a MatchOther that tells the chain whether to go on.
 */
package com.galnovik.ss.extension.handler;

import data.ResultRecord;
import data.TaskContext;

public interface ResponseBranch extends RequestMatcher {

    MatchOther matchResponse(ResultRecord request, TaskContext response);
}
