/*
 * Pages through jobs from the wishes search endpoint with GET, without authentication and with
 * only PageRequest's paging parameters.
 */
package com.i.api.request;

import com.i.api.model.PageModel;
import com.i.api.model.job.Job;
import com.i.api.request.base.RequestParams;

public class JobsRcdRequest extends PageRequest<PageModel<Job>> {
    public JobsRcdRequest(String pageId) {
        super(pageId);
    }

    @Override
    public RequestParams getBaseRequestParams() {
        return null;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public PageRequest<PageModel<Job>> getNextRequest(String pageId) {
        // Next pages reuse nothing but the page id, since the class holds no other state.
        return new JobsRcdRequest(pageId);
    }

    @Override
    public String getUrl() {
        return "/api/v1/wishes/search";
    }

    @Override
    public boolean shouldAuth() {
        return false;
    }
}
