/*
 * Gson-bound flag read from invited_status and exposed as a public field with no accessors.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class InviteState extends BaseType {

    @SerializedName("invited_status")
    public boolean showInviteCode;
    
}
