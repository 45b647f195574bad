/*
 * Signs in by POSTing a mobile and password to the auth endpoint, and reads the reply as an
 * AuthorUser. shouldAuth is overridden to return false.
 */
package com.i.api.request;

import com.i.api.model.AuthorUser;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class UserLoginRequest extends BaseRequest<AuthorUser> {

    private String mobile;
    private String password;


    public UserLoginRequest(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        // Both values go in as given, with no check for empty input at this point.
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        params.add("password", password);
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/users/auth";
    }

    @Override
    public boolean shouldAuth() {
        return false;
    }
}
