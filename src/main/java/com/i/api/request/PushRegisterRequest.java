/*
 * Registers a push registration id with a POST, sending it with os_type android and the app
 * version name; PushLogoutRequest sends a DELETE to the same path.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class PushRegisterRequest extends BaseRequest<BaseStatus> {
    private String regId;

    public PushRegisterRequest(String regId) {
        this.regId = regId;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("xm_reg_id", regId);
        params.add("os_type", "android");
        // Read from RequestSettingStore when params are built, so setVersionName must run first or
        // app_version is null.
        params.add("app_version", RequestSettingStore.getInstance().getVersionName());
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/user_agents";
    }
}
