package com.i.api.model.resume;

import com.a.a.a.c_2;

/**
 * 工作经历
 */
public class WorkExp extends exp {
    /**
     * Employer name; the start and end dates are inherited from exp.
     */
    @c_2(a = "enterprise")
    public String companyName;//公司名称

    @c_2(a = "description")
    public String jobContent;//工作内容
    @c_2(a = "title")
    public String jobTitle;//所在职位

}
