/*
 * POSTs a prompt about one company's benefits, with the id in the path and no parameters.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class PushHRKuisiRequest extends BaseRequest<BaseStatus> {

    private final String URL = "/api/v1/benefits/enterprise/prompt/%s";

    private String id;
    public PushHRKuisiRequest(String id) {
        this.id = id;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return String.format(URL, id);
    }
    /**
     * getUrl formats on each call, so setting a new id changes the next URL.
     */
    public void setId(String id) {
        this.id = id;
    }
}
