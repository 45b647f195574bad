/*
 * Describes an unauthenticated GET for the full activity list, decoded as a list of AdItemWrap.
 */
package com.i.api.request;

import com.i.api.model.activity.AdItemWrap;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

import java.util.List;

public class AdHomeRequest extends BaseRequest<List<AdItemWrap>> {
    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        // Null here means the request carries no parameters at all.
        return null;
    }

    @Override
    public String getUrl() {
        return "/api/v1/phone/promotion/get-activity-all";
    }

    @Override
    public boolean shouldAuth() {
        return false;
    }
}
