/*
 * Pages through the company list with GET; it adds no filters of its own, so PageRequest supplies
 * only page_id, limit and direction.
 */
package com.i.api.request;

import com.i.api.model.PageModel;
import com.i.api.model.job.Company;
import com.i.api.request.base.RequestParams;

public class CompaniesRequest extends PageRequest<PageModel<Company>> {
    public CompaniesRequest(String pageId) {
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
        // Each next page is a new request holding only the given page id.
        return new CompaniesRequest(pageId);
    }

    @Override
    public String getUrl() {
        return "/api/v1/enterprises/list";
    }
}
