package com.i.api.model.job;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.User;
import com.i.core.model.BaseType;

/**
 * A comment on a job and the user who wrote it.
 */
public class JobComment extends BaseType {
    @SerializedName("user")
    private User user;

    @SerializedName("content")
    private String content;

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }
}
