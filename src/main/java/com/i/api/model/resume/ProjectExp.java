package com.i.api.model.resume;

/**
 * 项目经验
 */
public class ProjectExp extends exp {
    /**
     * Project name; the start and end dates are inherited from exp.
     */
    public String projectName; // 项目名称
    public String projectDesc;  // 项目描述
    public String dutyTitle;//项目职责
}
