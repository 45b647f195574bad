/*
 * Resets a password by mobile number, sending the new password, the mobile and a code. The code is
 * either an SMS short code or, when snNumber is given, snNumber itself, and code_type tells the
 * server which of the two was sent.
 */
package com.i.api.request;

import android.text.TextUtils;

import com.i.api.model.AuthorUser;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class UserEditPasswordRequest extends BaseRequest<AuthorUser> {
    private String password;
    private String mobile;
    private String verifyCode;
    private String snNumber;

    public UserEditPasswordRequest(String mobile, String code, String password, String snNumber) {
        this.mobile = mobile;
        this.verifyCode = code;
        this.password = password;
        this.snNumber = snNumber;

        // A non-empty snNumber overrides the passed code: code "1234" with snNumber "abc" sends
        // short_code "abc".
        if (!TextUtils.isEmpty(snNumber)) {
            verifyCode = snNumber;
        }
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("password", password);
        params.add("mobile", mobile);
        params.add("short_code", verifyCode);
        // Uses the same emptiness test as the constructor, so code_type always matches the value
        // put in short_code.
        if (!TextUtils.isEmpty(snNumber)) {
            params.add("code_type", "cia_trans_id");
        } else {
            params.add("code_type", "short_code");
        }
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/users/update_password_by_mobile";
    }

}
