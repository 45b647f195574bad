/*
 * Checks whether an account exists for a mobile number by POSTing it to the is_exist endpoint, and
 * reads the reply as a UserExist. shouldAuth is overridden to return false.
 */
package com.i.api.request;

import com.i.api.model.UserExist;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class UserExistRequest extends BaseRequest<UserExist> {

    /**
     * The only value sent, under the name mobile.
     */
    String mobile;

    public UserExistRequest(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/users/is_exist";
    }

    @Override
    public boolean shouldAuth() {
        return false;
    }
}
