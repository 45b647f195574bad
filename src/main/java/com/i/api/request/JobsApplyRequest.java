/*
 * Pages through the application list with GET, decoded as pages of Delivery; only PageRequest's
 * paging parameters are sent.
 */
package com.i.api.request;

import com.i.api.model.PageModel;
import com.i.api.model.wish.Delivery;
import com.i.api.request.base.RequestParams;

public class JobsApplyRequest extends PageRequest<PageModel<Delivery>> {
    public JobsApplyRequest(String pageId) {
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
    public PageRequest<PageModel<Delivery>> getNextRequest(String pageId) {
        // Each next page is a fresh request for the given page id.
        return new JobsApplyRequest(pageId);
    }

    @Override
    public String getUrl() {
        return "/api/v1/applications/list";
    }
}
