/*
 * Describes a paged GET request for the wish timeline at the v2 path, building the request for
 * each following page from a next cursor.
 */
package com.i.api.request.wish;

import com.i.api.model.PageModel;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.request.PageRequest;
import com.i.api.request.base.RequestParams;

public class WishDeliveryListRequest extends PageRequest<PageModel<HomeItemWrap>> {

    public WishDeliveryListRequest(String offset) {
        super(offset);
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
    public PageRequest<PageModel<HomeItemWrap>> getNextRequest(String next) {
        // Only the cursor is passed on, so later pages use whatever limit the PageRequest
        // constructor leaves, not one set here.
        return new WishDeliveryListRequest(next);
    }

    @Override
    public String getUrl() {
        return "/api/v2/wishes/list/timeline";
    }
}
