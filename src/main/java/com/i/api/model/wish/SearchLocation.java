package com.i.api.model.wish;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

/**
 * A place found near the user: its name and street address. A wish carries the chosen one as
 * my_location.
 */
public class SearchLocation extends BaseType {
    @SerializedName("title")
    private String title;

    @SerializedName("address")
    private String address;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
