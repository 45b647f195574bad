/*
 * Models one application record as Gson reads it: dates, interview details, reason strings, a
 * nested Job and an ordered list of step strings. The STEP_ constants name the values that list
 * can hold. isProgressFinished reads only the final step, and Wish.getDeliveryByType filters
 * deliveries by a step name. getInterView re-reads this object's own JSON as an InterView.
 * decorate also decorates the nested Job.
 */
package com.i.api.model.wish;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.InterView;
import com.i.api.model.job.Job;
import com.i.core.model.BaseType;
import com.i.core.utils.JsonUtil;

import java.util.Date;
import java.util.List;

public class Delivery extends BaseType {
    /**
     * These constants are compared against entries of states; isProgressFinished checks only
     * STEP_INVITED and STEP_REFUSED.
     */
    public final static String STEP_APPLIED = "applied";

    public final static String STEP_VIEWED = "viewed";

    public final static String STEP_INVITED = "invited";

    public final static String STEP_HELD = "held";

    public final static String STEP_REFUSED = "refused";

    @SerializedName("c_at")
    private Date createTime;

    @SerializedName("id")
    private String id;

    @SerializedName("interview_status")
    private String interViewStatus;

    @SerializedName("interview_at")
    private Date interViewTime;

    @SerializedName("prompt_at")
    private Date promptAt;

    @SerializedName("interview_content")
    private String inviteInfo;

    @SerializedName("reason")
    private List<String> reason;

    @SerializedName("job")
    private Job job;

    @SerializedName("is_prompt")
    private boolean isPrompt;

    @SerializedName("status")
    private List<String> states;

    /**
     * Unlike the fields around it, this one has no SerializedName annotation; it is read and
     * written through isItemOpen and setIsItemOpen.
     */
    private boolean isItemOpen;

    @SerializedName("u_at")
    private Date updateTime;

    public Date getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Serializes this whole delivery with the inherited toJson and parses that text as InterView.
     * The InterView is filled only from keys whose names match what this object writes, and each
     * call builds a new instance.
     */
    public InterView getInterView() {
        String jsonString = toJson();
        return JsonUtil.getInstance().fromJson(jsonString, InterView.class);
    }

    public String getInterViewStatus() {
        return interViewStatus;
    }

    public Date getInterViewTime() {
        return interViewTime;
    }

    public String getInviteInfo() {
        return inviteInfo;
    }

    public Job getJob() {
        return job;
    }

    public Date getPromptAt() {
        return promptAt;
    }

    /**
     * Each reason entry is prefixed with a single space, so ["a", "b"] gives " a b" with a leading
     * space. A null list gives the empty string.
     */
    public String getRcmdReason() {
        String rcmdReason = "";
        if (reason != null) {
            for (String str : reason) {
                rcmdReason += " " + str;
            }
        }
        return rcmdReason;
    }

    public List<String> getStates() {
        return states;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public boolean isItemOpen() {
        return isItemOpen;
    }

    /**
     * Only the last entry of states decides the result. For example, [applied, viewed, invited] is
     * finished, but [applied, invited, viewed] is not. A null or empty list counts as not
     * finished.
     */
    public boolean isProgressFinished() {
        //以最后的步骤作为是否报告状态的区分
        if (states != null && !states.isEmpty()) {
            String lastStep = states.get(states.size() - 1);
            if (lastStep.equals(STEP_INVITED) || lastStep.equals(STEP_REFUSED)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPrompt() {
        return isPrompt;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setInterViewStatus(String interViewStatus) {
        this.interViewStatus = interViewStatus;
    }

    public void setInterViewTime(Date interViewTime) {
        this.interViewTime = interViewTime;
    }

    public void setInviteInfo(String inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public void setIsItemOpen(boolean isItemOpen) {
        this.isItemOpen = isItemOpen;
    }

    public void setIsPrompt(boolean isPrompt) {
        this.isPrompt = isPrompt;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public void setPromptAt(Date promptAt) {
        this.promptAt = promptAt;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Passes the context down to the nested job so it is decorated along with this delivery; a
     * null job is skipped.
     */
    @Override
    public void decorate(Context context) {
        super.decorate(context);
        if (getJob() != null) {
            getJob().decorate(context);
        }
    }
}
