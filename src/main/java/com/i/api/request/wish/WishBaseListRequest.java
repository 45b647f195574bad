/*
 * Describes a paged GET request for a list of wishes at a fixed path; each request can build the
 * request for the following page from a next cursor, carrying its limit forward so page size stays
 * the same across pages.
 */
package com.i.api.request.wish;

import com.i.api.model.PageModel;
import com.i.api.model.wish.Wish;
import com.i.api.request.PageRequest;
import com.i.api.request.base.RequestParams;

public class WishBaseListRequest extends PageRequest<PageModel<Wish>> {




    /**
     * Sets only the start cursor; limit keeps whatever value the PageRequest constructor leaves.
     */
    public WishBaseListRequest(String start) {
        super(start);
    }

    /**
     * Later pages from getNextRequest carry the same limit as this request.
     */
    public WishBaseListRequest(String start, int limit) {
        super(start);
        this.limit = limit;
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
    public PageRequest<PageModel<Wish>> getNextRequest(String next) {
        return new WishBaseListRequest(next, limit);
    }

    @Override
    public String getUrl() {
        return "/api/v1/wishes/list";
    }
}
