/*
 * Pages through the /enterprises/following list using GET; this class adds no parameters, so only
 * the paging parameters from PageRequest are sent.
 */
package com.i.api.request;

import com.i.api.model.PageModel;
import com.i.api.model.job.Company;
import com.i.api.request.base.RequestParams;

public class CompanyFollowsRequest extends PageRequest<PageModel<Company>> {
    public CompanyFollowsRequest(String pageId) {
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
    public PageRequest<PageModel<Company>> getNextRequest(String pageId) {
        // The next page is a new request holding just the page id.
        return new CompanyFollowsRequest(pageId);
    }

    @Override
    public String getUrl() {
        return "/api/v1/enterprises/following";
    }
}
