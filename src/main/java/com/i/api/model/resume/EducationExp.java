/*
 * Education record that adds school, major and degree, filled by Gson, to the dates inherited from
 * exp.
 */
package com.i.api.model.resume;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.i.core.utils.DateUtil;
import com.i.core.utils.ResUtil;

/**
 * 求职教育经历
 */
public class EducationExp extends exp {
    @SerializedName("school")
    public String schoolName;//学校名称

    @SerializedName("major")
    public String department;//所读专业

    @SerializedName("education")
    public String degree;//学历：

    public String getDegree() {
        return degree;
    }

    /**
     * Joins the major and the degree with a slash, looking the degree up through ResUtil with the
     * prefix education_; a null major prints as null.
     */
    public String getDegreeDepartment(Context context) {
        return  department + "/" + ResUtil.localizedStringWithPrefix("education_", degree, context);
    }

    public String getDepartment() {
        return department;
    }

    /**
     * Treats the end date as the graduation month; without one it returns an empty string, not the
     * to-now text that exp shows.
     */
    public String getGraduationTimeString() {
        return endTime != null ?
                DateUtil.date2str(endTime, "yyyy年MM月毕业") :
                "";
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }


}
