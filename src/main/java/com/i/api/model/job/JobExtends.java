/*
 * Gson-mapped extra requirements of a job, read by Job.getJobBasicList. That method localizes
 * education and school type through resource prefixes, appends 届 to graduate, and skips any empty
 * value.
 */
package com.i.api.model.job;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class JobExtends extends BaseType {
    /**
     * "education": "本科",
     * "graduate": "毕业/进校时间",
     * "school_type": "学校类型"
     */
    @SerializedName("education")
    private String education;

    @SerializedName("graduate")
    private String graduate;

    /**
     * Used as a resource key suffix after the school_ prefix, not shown verbatim.
     */
    @SerializedName("school_type")
    private String schoolType;

    public String getEducation() {
        return education;
    }

    public String getGraduate() {
        return graduate;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setGraduate(String graduate) {
        this.graduate = graduate;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }
}
