/*
 * POSTs a prompt about one application, placing its id in the path and sending no parameters.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class PushHRRequest extends BaseRequest<BaseStatus> {

    private final String URL = "/api/v1/applications/prompt/%s";

    private String id;
    public PushHRRequest(String id) {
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
        // Built on each call, so an id from setId takes effect, e.g. "8" gives
        // /api/v1/applications/prompt/8.
        return String.format(URL, id);
    }
    public void setId(String id) {
        this.id = id;
    }
}
