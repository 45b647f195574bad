/*
 * Confirms a sign-up verification code for a mobile number and also sends this device's id as
 * udid. As in the password requests, a non-empty snNumber takes the place of the short code, and
 * code_type is set to match.
 */
package com.i.api.request;

import android.text.TextUtils;

import com.i.api.model.AuthorUser;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;
import com.i.core.utils.DeviceUuidFactory;

public class VerifyCodeConfirmRequest extends BaseRequest<AuthorUser> {
    private String mobile;
    private String shortCode;
    private String snNumber;


    public VerifyCodeConfirmRequest(String mobile, String shortCode, String snNumber) {
        this.mobile = mobile;
        this.shortCode = shortCode;
        this.snNumber = snNumber;

        // Overrides the code: shortCode "1234" with snNumber "abc" sends short_code "abc" with
        // code_type cia_trans_id.
        if (!TextUtils.isEmpty(snNumber)) {
            this.shortCode = this.snNumber;
        }
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        params.add("short_code", shortCode);
        // DeviceUuidFactory.uuid must already be set before this runs, because toString is called
        // on it directly.
        params.add("udid", DeviceUuidFactory.uuid.toString());

        if (!TextUtils.isEmpty(snNumber)) {
            params.add("code_type", "cia_trans_id");
        } else {
            params.add("code_type", "short_code");
        }
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/users/create/request_verify";
    }

    @Override
    public boolean shouldAuth() {
        return false;
    }
}
