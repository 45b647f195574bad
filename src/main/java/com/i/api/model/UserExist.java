package com.i.api.model;

import com.a.a.a.c_2;
import com.i.core.model.BaseType;

/**
 * Holds one flag, which stays false unless set.
 */
public class UserExist extends BaseType {

    @c_2(a = "is_exist")
    boolean isExist;

    public boolean isExist() {
        return isExist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

}
