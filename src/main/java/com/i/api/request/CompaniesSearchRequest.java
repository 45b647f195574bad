/*
 * Searches companies by a key string, one page per request; getNextRequest carries the key forward
 * so later pages keep the same search.
 */
package com.i.api.request;

import com.i.api.model.PageModel;
import com.i.api.model.job.Company;
import com.i.api.request.base.RequestParams;

public class CompaniesSearchRequest extends PageRequest<PageModel<Company>> {
    private String key;

    public CompaniesSearchRequest(String key, String pageId) {
        super(pageId);
        this.key = key;
    }

    @Override
    public RequestParams getBaseRequestParams() {
        RequestParams params = new RequestParams();
        // A null page becomes "1" and is stored in pageId, so PageRequest, which calls this first,
        // also sends page_id=1; e.g. key "ab" and a null page give page=1, search=ab, page_id=1,
        // limit=20.
        if (pageId == null) {
            pageId = "1";
        }
        params.add("page", pageId);
        params.add("search", key);
        return params;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public PageRequest<PageModel<Company>> getNextRequest(String pageId) {
        return new CompaniesSearchRequest(key, pageId);
    }

    @Override
    public String getUrl() {
        return "/api/v1/search/enterprises";
    }
}
