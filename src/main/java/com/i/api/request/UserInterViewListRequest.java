/*
 * Fetches the interview list with a GET that carries no parameters, and reads the reply as a list
 * of InterView.
 */
package com.i.api.request;

import com.i.api.model.InterView;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

import java.util.List;

public class UserInterViewListRequest extends BaseRequest<List<InterView>> {
    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return "/api/v1/applications/interviews";
    }
}
