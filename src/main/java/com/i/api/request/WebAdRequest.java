/*
 * Pages through homepage web ads with a GET that adds no parameters of its own. Each next page is
 * a fresh request built only from the given page id, and shouldAuth is overridden to return false.
 */
package com.i.api.request;

import com.i.api.model.PageModel;
import com.i.api.model.WebAd;
import com.i.api.request.base.RequestParams;

public class WebAdRequest extends PageRequest<PageModel<WebAd>> {

    public WebAdRequest(String page) {
        super(page);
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
    public PageRequest<PageModel<WebAd>> getNextRequest(String pageId) {
        // The request holds nothing but its page, so there is no other state to carry forward.
        return new WebAdRequest(pageId);
    }

    @Override
    public String getUrl() {
        return "/api/v1/search/homepage";
    }

    @Override
    public boolean shouldAuth() {
        return false;
    }
}
