package com.i.api.model.job;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

/**
 * A product of a company (or of a competitor): its name and an optional icon URL.
 */
public class Product extends BaseType {
    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
