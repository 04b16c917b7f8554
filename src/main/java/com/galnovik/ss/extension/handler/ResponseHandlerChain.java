/*
 * Reports results through an ordered list of ResponseBranch handlers. report matches each branch
 * against the request held in the ResultRecord and skips those that do not match. A matching
 * branch's matchResponse result decides whether the remaining branches also see this record.
 * addBranch and setBranches return this so calls can be chained.
 */
package com.galnovik.ss.extension.handler;

import java.util.ArrayList;
import java.util.List;

import data.ResultRecord;
import data.TaskContext;
import report.Reporter;

public class ResponseHandlerChain implements Reporter {

    public List<ResponseBranch> branches = new ArrayList<>();

    @Override
    public void report(ResultRecord request, TaskContext response) {
        for (ResponseBranch branch : branches) {
            if (!branch.match(request.getRequest())) continue;
            RequestMatcher.MatchOther other = branch.matchResponse(request, response);
            // Only YES continues to the next branch; any other value, null included, ends
            // reporting for this record.
            if (other == RequestMatcher.MatchOther.YES) continue;
            break;
        }
    }

    public ResponseHandlerChain addBranch(ResponseBranch branch) {
        this.branches.add(branch);
        return this;
    }

    /**
     * Builds a new list, so an earlier reference to the public branches field keeps its old
     * entries.
     */
    public ResponseHandlerChain setBranches(ResponseBranch... branches) {
        this.branches = new ArrayList<>();
        for (ResponseBranch branch : branches)
            this.branches.add(branch);
        return this;
    }
}
