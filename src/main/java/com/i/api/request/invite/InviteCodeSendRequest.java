/*
 * Posts the invite code to the invite-code-status endpoint. The base class adds the auth token,
 * and the callback receives the data field decoded as BaseStatus.
 */
package com.i.api.request.invite;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class InviteCodeSendRequest extends BaseRequest<BaseStatus> {
    private String userId;
    private String inviteCode;

    public InviteCodeSendRequest(String userId, String inviteCode) {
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
        return "/api/v1/phone/invitation/update-user-invite-code-status";
    }
}
