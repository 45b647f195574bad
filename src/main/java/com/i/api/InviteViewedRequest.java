/*
 * POST request whose path carries an application id and which sends no parameters; BaseRequest
 * gets the URL, method and params from the three overrides.
 */
package com.i.api;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class InviteViewedRequest extends BaseRequest<BaseStatus> {

    private String appId;

    public InviteViewedRequest(String appId) {
        this.appId = appId;
    }

    @Override
    public String getUrl() {
        return String.format(URL, appId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    /**
     * Set before the constructor body runs even though it is declared last; e.g. appId "42"
     * formats to /api/v2/applications/status/viewed/42.
     */
    private String URL = "/api/v2/applications/status/viewed/%s";

}
