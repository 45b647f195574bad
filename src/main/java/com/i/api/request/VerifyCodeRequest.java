/*
 * Asks the server to send a verification code to a mobile number with a GET. isReset picks the
 * endpoint: the password-reset one when true and the account-creation one when false.
 */
package com.i.api.request;

import com.i.api.model.base.BaseModel;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class VerifyCodeRequest extends BaseRequest<BaseModel> {

    boolean isReset;
    public String mobile;

    public VerifyCodeRequest(boolean isReset, String mobile) {
        this.mobile = mobile;
        this.isReset = isReset;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        return params;
    }

    @Override
    public String getUrl() {
        // For example, isReset true gives /api/v1/users/update_password/request, and false gives
        // /api/v1/users/create/request.
        return isReset ? "/api/v1/users/update_password/request" : "/api/v1/users/create/request";
    }

    @Override
    public boolean shouldAuth() {
        return false;
    }
}
