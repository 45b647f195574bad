/*
 * Holds the signed-in user's profile and session data, filled from an AuthorUser by the
 * constructor and changed afterwards through plain setters. The constructor copies id, name,
 * avatar and token from that user and stamps loginTime with the current time. Only email, name,
 * avatarUrl, loginTime and userId carry DBColumn, with userId as the non-null primary key;
 * verifyCode, loginID, password, accessToken and user have no column annotation. getKeyById
 * derives per-account keys from loginID.
 */
package com.i.jianzhao.model;

import com.i.api.model.AuthorUser;
import com.i.core.data.DBColumn;
import com.i.core.model.BaseType;

/**
 * 帐号信息管理类
 */
public class Account extends BaseType
{
    private static final String ACCESS_TOKEN_2_KEY = "ACCESS_TOKEN_2_KEY";
    private static final String ACCESS_TOKEN_KEY = "access_token";
    private static final String ACCESS_TOKEN_SECRET_KEY = "ACCESS_TOKEN_SECRET";
    private static final String PASSWORD_KEY = "password";

    @DBColumn
    private String email;
    private String verifyCode;
    private String loginID;
    private String password;
    @DBColumn
    private String name;
    @DBColumn
    private String avatarUrl;
    @DBColumn
    private long loginTime;
    @DBColumn(notNull = true, primary = true)
    private String userId;
    
    private String accessToken;
    
    private AuthorUser user;

    public Account(AuthorUser user)
    {
        // loginID and userId both start as the same user id; they can drift apart later only
        // through setLoginID or setUserId.
        this.loginID = user.getId();
        this.userId = user.getId();
        this.name = user.getName();
        this.avatarUrl = user.getAvatarUrl();
        // Milliseconds since the epoch at the moment this object is built, not the server's login
        // time.
        this.loginTime = System.currentTimeMillis();
        this.user = user;
        this.accessToken = user.getToken();
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getAvatarUrl()
    {
        return this.avatarUrl;
    }

    public String getEmail()
    {
        return this.email;
    }

    /**
     * Plain concatenation of loginID and postfix, e.g. loginID "42" and postfix "_draft" give
     * "42_draft"; a null loginID gives "null_draft" by Java string rules.
     */
    public String getKeyById(String postfix)
    {
        return this.loginID + postfix;
    }

    public String getLoginID()
    {
        return this.loginID;
    }

    public long getLoginTime()
    {
        return this.loginTime;
    }

    public String getName()
    {
        return this.name;
    }

    public String getPassword()
    {
        return this.password;
    }

    public AuthorUser getUser()
    {
        return user;
    }

    public String getUserId()
    {
        return this.userId;
    }

    public String getVerifyCode()
    {
        return this.verifyCode;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setLoginID(String loginId)
    {
        this.loginID = loginId;
    }

    public void setLoginTime(long loginTime)
    {
        this.loginTime = loginTime;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setUser(AuthorUser user)
    {
        this.user = user;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setVerifyCode(String verifyCode)
    {
        this.verifyCode = verifyCode;
    }

}
