package com.i.api.model.activity;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.Date;

/**
 * One promotion of the home feed. type says what id names: "job" (a job id), "enterprise" (a
 * company id), "article" (an article identifier), or "link" (open link).
 */
public class AdItem extends BaseType {
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("brief")
    private String brief;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("link")
    private String link;

    @SerializedName("end_time")
    private Date endTime;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getImg_url() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public Date getEndTime() {
        return endTime;
    }
}
