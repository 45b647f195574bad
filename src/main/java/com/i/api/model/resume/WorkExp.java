/*
 * Work history entry that adds company, duties and job title, filled by Gson, to the dates from
 * exp.
 */
package com.i.api.model.resume;

import com.google.gson.annotations.SerializedName;

/**
 * 工作经历
 */
public class WorkExp extends exp {
    @SerializedName("enterprise")
    public String companyName;//公司名称

    @SerializedName("description")
    public String jobContent;//工作内容
    @SerializedName("title")
    public String jobTitle;//所在职位

}
