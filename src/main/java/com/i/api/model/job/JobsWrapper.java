/*
 * Gson-mapped job list response: data fills jobs and total fills totalCount. The Job objects
 * arrive undecorated, so their display strings stay unset until decorate(Context) runs on each
 * one.
 */
package com.i.api.model.job;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class JobsWrapper extends BaseType {
    @SerializedName("data")
    private List<Job> jobs;
    @SerializedName("total")
    private int totalCount;

    public List<Job> getJobs() {
        return jobs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
