package com.i.api.model;

import com.a.a.a.c_2;
import com.i.core.model.BaseType;

/**
 * Holds one flag, which stays false unless set.
 */
public class InviteState extends BaseType {

    @c_2(a = "invited_status")
    public boolean showInviteCode;
    
}
