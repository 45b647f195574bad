package com.i.api.model.resume;

import com.a.a.a.c_2;
import com.i.core.model.BaseType;

public class Radar extends BaseType {

    /**
     * Every factor starts at 0.1 and keeps that value unless it is set. Resume.getRadar returns
     * this default set when none is present.
     */
    @c_2(a = "initiativeAndCreativityFactor")
    public float valueInitiative = 0.1f;//主动创新

    @c_2(a = "communicationFactor")
    public float valueCommunication = 0.1f;//沟通

    @c_2(a = "selfManagementFactor")
    public float valueManagement = 0.1f;//自我管理

    @c_2(a = "customerOrientedFactor")
    public float valueCustomer = 0.1f;//客户为本

    @c_2(a = "executionFactor")
    public float valueExecution = 0.1f;//执行力

    @c_2(a = "achievementOrientedFactor")
    public float valueAchievement = 0.1f;//成就为本
}
