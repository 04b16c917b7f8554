package com.galnovik.ss.extension.handler;

import java.util.ArrayList;
import java.util.List;

import r3.c;
import r3.h_2;
import report.d_2;

public class ResponseHandlerChain implements d_2 {

    public List<ResponseBranch> branches = new ArrayList<>();

    @Override
    public void a(c request, h_2 response) {
        for (ResponseBranch branch : branches) {
            if (!branch.match(request.c())) continue;
            RequestMatcher.MatchOther other = branch.matchResponse(request, response);
            if (other == RequestMatcher.MatchOther.YES) continue;
            break;
        }
    }

    public ResponseHandlerChain addBranch(ResponseBranch branch) {
        this.branches.add(branch);
        return this;
    }

    public ResponseHandlerChain setBranches(ResponseBranch... branches) {
        this.branches = new ArrayList<>();
        for (ResponseBranch branch : branches)
            this.branches.add(branch);
        return this;
    }
}
