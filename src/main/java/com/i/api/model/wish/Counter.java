/*
 * Holds three integer tallies that Gson reads from the JSON keys viewed, applied and invited. Wish
 * reads them through its count getters, which return zero when no Counter is attached.
 */
package com.i.api.model.wish;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class Counter extends BaseType {
    @SerializedName("viewed")
    private int viewedCount;

    @SerializedName("applied")
    private int appliedCount;

    @SerializedName("invited")
    private int invitedCount;

    public int getAppliedCount() {
        return appliedCount;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public void setAppliedCount(int appliedCount) {
        this.appliedCount = appliedCount;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }
}
