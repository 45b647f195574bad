package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

/**
 * One entry of the discovery list: a picture with a title, opening url when tapped (an app URL
 * directly, anything else in the web view).
 */
public class WebAd extends BaseType {
    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
