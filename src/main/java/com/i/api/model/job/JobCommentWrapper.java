/*
 * Gson-mapped comment block of a job: the data array becomes commentList and total becomes
 * totalCount, which is read from JSON on its own rather than counted from the list.
 */
package com.i.api.model.job;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class JobCommentWrapper extends BaseType{
    @SerializedName("total")
    private int totalCount;

    @SerializedName("data")
    private List<JobComment> commentList;

    public List<JobComment> getCommentList() {
        return commentList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCommentList(List<JobComment> commentList) {
        this.commentList = commentList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
