/*
 * Removes a push registration: a DELETE on the same path PushRegisterRequest POSTs to, sending the
 * registration id as xm_reg_id and the fixed os_type android.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class PushLogoutRequest extends BaseRequest<BaseStatus> {
    private String regId;

    public PushLogoutRequest(String regId) {
        this.regId = regId;
    }

    @Override
    public Method getMethod() {
        return Method.DELETE;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("xm_reg_id", regId);
        // Unlike registration, no app_version is sent.
        params.add("os_type", "android");
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/user_agents";
    }
}
