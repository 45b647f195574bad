/*
 * Six ability factors for a radar chart, which Gson fills from keys inside the ability JSON.
 */
package com.i.api.model.resume;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class Radar extends BaseType {

    /**
     * Each factor starts at 0.1, and those are the values Resume.getRadar supplies when no ability
     * data is set.
     */
    @SerializedName("initiativeAndCreativityFactor")
    public float valueInitiative = 0.1f;//主动创新

    @SerializedName("communicationFactor")
    public float valueCommunication = 0.1f;//沟通

    @SerializedName("selfManagementFactor")
    public float valueManagement = 0.1f;//自我管理

    @SerializedName("customerOrientedFactor")
    public float valueCustomer = 0.1f;//客户为本

    @SerializedName("executionFactor")
    public float valueExecution = 0.1f;//执行力

    @SerializedName("achievementOrientedFactor")
    public float valueAchievement = 0.1f;//成就为本
}
