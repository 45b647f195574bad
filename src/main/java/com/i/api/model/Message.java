/*
 * Represents one notification message whose type string selects how it is rendered. The related
 * Job is reached through content, then its delivery, then that delivery's job, and a missing link
 * at any step yields null. getMessageString builds an HTML string for each known type, colors
 * company and job names with TextRenderUtil, and joins the parts with spaces or a <br>.
 * getCompanyLogo and getItemType branch on the same type constants. type must be non-null before
 * any of these three methods runs, because each calls equals on it.
 */
package com.i.api.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.job.Job;
import com.i.core.model.BaseType;
import com.i.core.utils.TextRenderUtil;

import java.util.Date;

public class Message extends BaseType {

    @SerializedName("type")
    private String type;

    @SerializedName("content")
    private MessageContent content;

    @SerializedName("c_at")
    private Date publishTime;

    /**
     * Type values this class recognizes. Any other value renders as empty text with no logo and
     * uses the text-only layout.
     */
    public static final String TYPE_INVITED = "app-invited";
    public static final String TYPE_REFUED = "app-refused";
    public static final String TYPE_VIEWED = "app-viewed";
    public static final String TYPE_HELD = "app-held";
    /**
     * Layout codes returned by getItemType. Only invitations get ITEM_TYPE_NORMAL, and every other
     * type, known or not, gets ITEM_TYPE_TEXT_ONLY.
     */
    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_TEXT_ONLY = 2;

    public String getCompanyLogo() {
        // Every known type shows the company logo at width 120 when both the job and its company
        // exist. Unknown types and missing data give an empty string instead of null.
        if (type.equals(TYPE_VIEWED) || type.equals(TYPE_INVITED)
        		|| type.equals(TYPE_HELD)|| type.equals(TYPE_REFUED)
        		) {
            if (getJob() != null && getJob().getCompany() != null) {
                return getJob().getCompany().getLogoUrlByWidth(120);
            } else {
                return "";
            }
        } else {

            return "";
        }
    }

    public MessageContent getContent() {
        return content;
    }

    public int getItemType() {
        return type.equals(TYPE_INVITED) ? ITEM_TYPE_NORMAL
                : ITEM_TYPE_TEXT_ONLY;
    }

    public Job getJob() {
        // Returns null at the first missing link in the content, delivery and job chain. Each
        // caller in this class null-checks the result before using it.
        if (getContent() != null) {
            return getContent().getDelivery() != null ? getContent()
                    .getDelivery().getJob() : null;
        } else
            return null;
    }

    public String getMessageString(Context context) {
        // Invitation text takes one of three shapes. With both company and job it is the company
        // name and "邀请你面试", then a <br> and the colored title. With a job but no company it is the
        // phrase and the colored title on one line. With no job it is empty.
        if (type.equals(TYPE_INVITED)) {
            if (getJob() != null && getJob().getCompany() != null) {
                return TextRenderUtil.stringWithColor(getJob().getCompany()
                        .getName(), "#393943")
                        + " 邀请你面试 <br>"
                        + TextRenderUtil.stringWithColor(getJob().getTitle(),
                                "#FF5050");
            } else if (getJob()!= null) {
                return "邀请你面试"
                        + " "
                        + TextRenderUtil
                                .stringWithColor(getJob()
                                        .getTitle(), "#FF5050");
            } else {
                return "";
            }
        } else if (type.equals(TYPE_HELD)) {
            // Held, viewed and refused messages all need both the job and its company. Each
            // renders "title-company" in one colored span followed by fixed text, and otherwise
            // returns empty.
            if (getJob() != null && getJob().getCompany() != null) {

                return TextRenderUtil
                        .stringWithColor(
                                getJob().getTitle() + "-"
                                        + getJob().getCompany().getName(),
                                "#FF5050")
                        + " "
                        + "的招聘者已保留了你的求职信息，请留意最新动态。";
            } else {
                return "";
            }
        } else if (type.equals(TYPE_VIEWED)) {
            if (getJob() != null && getJob().getCompany() != null) {

                return TextRenderUtil
                        .stringWithColor(
                                getJob().getTitle() + "-"
                                        + getJob().getCompany().getName(),
                                "#FF5050")
                        + " "
                        + "的招聘者查看了你的求职信息。";
            } else {
                return "";
            }
        } else if (type.equals(TYPE_REFUED)) {
            if (getJob() != null && getJob().getCompany() != null) {
                // The refusal text puts the colored "title-company" span between two fixed
                // phrases, each separated from it by a space.
                return "经招聘者评估，你与职位"
                        + " "
                        + TextRenderUtil
                                .stringWithColor(
                                        getJob().getTitle() + "-"
                                                + getJob().getCompany()
                                                        .getName(), "#FF5050")
                        + " "
                        + "要求不匹配，感谢投递。";

            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public String getType() {
        return type;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setType(String type) {
        this.type = type;
    }

}
