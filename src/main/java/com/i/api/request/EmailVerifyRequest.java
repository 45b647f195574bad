/*
 * Asks for the verification email to be resent to the given address, sent as email; the HTTP
 * method is left to BaseRequest's default.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class EmailVerifyRequest extends BaseRequest<BaseStatus> {
    private String email;


    public EmailVerifyRequest(String email) {
        this.email = email;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("email", email);
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/users/resend_email";
    }
}
