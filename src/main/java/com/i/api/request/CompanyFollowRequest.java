/*
 * Follows one company by POSTing its id as enterprise_id; the reply is decoded as a BaseStatus.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class CompanyFollowRequest extends BaseRequest<BaseStatus> {
    private String enterpriseId;

    public CompanyFollowRequest(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("enterprise_id", enterpriseId);
        return params;
    }

    @Override
    public String getUrl() {
        // CompanyUnFollowRequest uses this same path with DELETE; the two requests differ only in
        // method and parameter name.
        return "/api/v1/enterprises/follow";
    }
}
