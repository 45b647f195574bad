/*
 * Fetches the wish timeline at the v1 path with a GET, optionally sending a query type.
 */
package com.i.api.request.wish;

import android.text.TextUtils;

import com.i.api.model.wish.Wish;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class WishRequest extends BaseRequest<Wish> {

    private String queryType;

    public WishRequest(String queryType) {
        this.queryType = queryType;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        // A null or empty queryType adds no query_type parameter, so the request then carries no
        // parameters at all.
        if (!TextUtils.isEmpty(queryType)) {
            params.add("query_type", queryType);
        }
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/wishes/list/timeline";
    }

}
