/*
 * Unfollows companies with a DELETE on the same path that following uses, reading ids from the
 * list given at construction.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

import java.util.ArrayList;

public class CompanyUnFollowRequest extends BaseRequest<BaseStatus> {
    private ArrayList<String> lists;

    public CompanyUnFollowRequest(ArrayList<String> lists) {
        this.lists = lists;
    }

    @Override
    public Method getMethod() {
        return Method.DELETE;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        //疑问? 这里只能提交一个值
        params.add("enterprise_ids", lists.get(0));
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/enterprises/follow";
    }
}
