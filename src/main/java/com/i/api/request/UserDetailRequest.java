/*
 * Fetches one user's profile with a GET and reads the reply as an AuthorUser.
 */
package com.i.api.request;

import com.i.api.model.AuthorUser;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class UserDetailRequest extends BaseRequest<AuthorUser> {

    /**
     * Sent as the user_id query value, not as part of the URL path.
     */
    private String id;

    public UserDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.add("user_id", id);
        return requestParams;
    }

    @Override
    public String getUrl() {
        return "/api/v1/users/person";
    }
}
