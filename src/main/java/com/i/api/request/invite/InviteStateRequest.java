/*
 * Asks by GET whether the user was invited. With no parameters of its own, the query string holds
 * only the auth token when one is stored, and the data field decodes to InviteState.
 */
package com.i.api.request.invite;

import com.i.api.model.InviteState;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class InviteStateRequest extends BaseRequest<InviteState> {
    private String mobile;

    public InviteStateRequest(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    @Override
    public String getUrl() {
        return "/api/v1/phone/invitation/if-invited-user";
    }
}
