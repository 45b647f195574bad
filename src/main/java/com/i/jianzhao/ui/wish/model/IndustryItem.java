/*
 * Gson-mapped industry record: the JSON keys "identifier", "name" and "jobs" fill id, title and
 * the IndustryJob list, exposed through plain getters and setters.
 */
package com.i.jianzhao.ui.wish.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class IndustryItem extends BaseType {

    @SerializedName("identifier")
    String id;

    @SerializedName("name")
    String title;

    @SerializedName("jobs")
    List<IndustryJob> jobs;

    public String getId() {
        return id;
    }

    public List<IndustryJob> getJobs() {
        return jobs;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobs(List<IndustryJob> jobs) {
        this.jobs = jobs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gives only the id as the text form, which is null until id is set.
     */
    @Override
    public String toString() {
        return id;
    }
}
