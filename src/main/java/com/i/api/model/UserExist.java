/*
 * Gson result for an existence check, holding one flag read from is_exist with a getter and a
 * setter.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class UserExist extends BaseType {

    @SerializedName("is_exist")
    boolean isExist;

    public boolean isExist() {
        return isExist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

}
