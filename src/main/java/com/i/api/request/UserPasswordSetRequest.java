/*
 * Sets a password for a known user id, putting the id into the URL path and sending the password
 * with a verification code. As in the mobile-based password request, a non-empty snNumber replaces
 * the code and switches code_type.
 */
package com.i.api.request;

import android.text.TextUtils;

import com.i.api.model.AuthorUser;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class UserPasswordSetRequest extends BaseRequest<AuthorUser> {

    /**
     * The %s takes userId, so "42" gives /api/v1/users/42/update_password.
     */
    private static final String URL = "/api/v1/users/%s/update_password";
    private String userId;
    private String password;
    private String verifyCode;
    private String snNumber;

    public UserPasswordSetRequest(String userId, String password, String verifyCode, String snNumber) {
        this.userId = userId;
        this.password = password;
        this.verifyCode = verifyCode;
        this.snNumber = snNumber;

        // A non-empty snNumber wins over the given code: verifyCode "1234" with snNumber "abc"
        // sends short_code "abc".
        if (!TextUtils.isEmpty(snNumber)) {
            this.verifyCode = snNumber;
        }
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("password", password);
        params.add("short_code", verifyCode);
        // Uses the same emptiness test as the constructor, which keeps code_type in step with
        // short_code.
        if (!TextUtils.isEmpty(snNumber)) {
            params.add("code_type", "cia_trans_id");
        } else {
            params.add("code_type", "short_code");
        }
        return params;
    }

    @Override
    public String getUrl() {
        return String.format(URL, userId);
    }

    @Override
    public boolean shouldAuth() {
        return false;
    }
}
