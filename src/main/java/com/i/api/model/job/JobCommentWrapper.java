package com.i.api.model.job;

import com.a.a.a.c_2;
import com.i.core.model.BaseType;

import java.util.List;

/**
 * Comment page. totalCount is stored separately and is not derived from the size of commentList.
 */
public class JobCommentWrapper extends BaseType{
    @c_2(a = "total")
    private int totalCount;

    @c_2(a = "data")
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
