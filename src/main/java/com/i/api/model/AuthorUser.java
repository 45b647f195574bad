/*
 * Signed-in user model that adds an auth token and a has-password flag, mapped from auth_token and
 * has_pass, to User.
 */
package com.i.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AuthorUser extends User implements Cloneable{

    @Override
    public AuthorUser clone()
    {
        // The cast holds only if User's clone keeps the runtime class, as Object.clone does.
        return (AuthorUser) super.clone();
    }
    @SerializedName("auth_token")
    private String token;
    
    @SerializedName("has_pass")
    private boolean hasPass;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    
    public boolean isHasPass() {
        return hasPass;
    }

    public void setHasPass(boolean hasPass) {
        this.hasPass = hasPass;
    }
    public boolean hasSchoolInfo()
    {
        // True only for a non-null, non-empty school.
        return !TextUtils.isEmpty(getSchool());
    }
}
