/*
 * Posts the invite code to the update-user-invite-code endpoint, with the token added by the base
 * class. The data field is decoded as BaseStatus.
 */
package com.i.api.request.invite;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class InviteCodeUpdateRequest extends BaseRequest<BaseStatus> {
    private String userId;
    private String inviteCode;

    public InviteCodeUpdateRequest(String userId, String inviteCode) {
        this.userId = userId;
        this.inviteCode = inviteCode;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        // toUpperCase uses the default locale, so "ab12" is sent as "AB12"; a null code throws
        // here.
        requestParams.add("invite_code", inviteCode.toUpperCase());
        return requestParams;
    }

    @Override
    public String getUrl() {
        return "/api/v1/phone/invitation/update-user-invite-code";
    }
}
