package com.i.api.model.base;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

/**
 * The status of every reply: a code of zero or below is success, a positive code is an error
 * whose message is shown to the user.
 */
public class BaseStatus extends BaseType {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
}
