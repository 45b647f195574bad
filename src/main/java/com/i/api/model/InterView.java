/*
 * Models one interview invitation parsed by Gson. It holds the invitation's status, its times and
 * the Job it concerns, and builds display strings from that Job. Accept and refuse state both live
 * in the single interViewStatus string: isApplied and isReject compare it with the two status
 * constants, and setApplied writes one of them back. Contact and place text come from the nested
 * Job, and each falls back to an empty string when there is no Job. decorate hands the Context to
 * the Job after the base class runs, so decorating the interview also decorates its Job.
 */
package com.i.api.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.job.Job;
import com.i.core.model.BaseType;
import com.i.core.utils.DateUtil;
import com.i.core.utils.TextRenderUtil;

import java.util.Date;

public class InterView extends BaseType {

	@SerializedName("id")
	private String id;

	@SerializedName("u_at")
	private Date createTime;

	@SerializedName("interview_content")
	private String inviteInfo;// 面试内容

	@SerializedName("interview_at")
	private Date interViewTime;// 面试时间

	/**
	 * Raw status string from the payload. Any value other than the two constants below, including
	 * null, reads as neither applied nor rejected.
	 */
	@SerializedName("interview_status")
	private String interViewStatus;

	@SerializedName("job")
	private Job job;

	public static final String ENUM_STATUS_ACCEPT = "accept";
	public static final String ENUM_STATUS_REFUSE = "refuse";

	@Override
	public void decorate(Context context) {
		super.decorate(context);
		// The Job may be absent from the payload, so it is decorated only when present.
		if (getJob() != null)
			getJob().decorate(context);
	}

	public boolean isReject() {
		// A null or empty status counts as not rejected, and the guard keeps equals from being
		// called on null.
		if (!TextUtils.isEmpty(interViewStatus)) {
			return interViewStatus.equals(ENUM_STATUS_REFUSE);
		} else {
			return false;
		}
	}

	public boolean isApplied() {
		if (!TextUtils.isEmpty(interViewStatus)) {
			return interViewStatus.equals(ENUM_STATUS_ACCEPT);
		} else {
			return false;
		}
	}

	public void setApplied(boolean applied) {
		// false stores the refuse value, so after setApplied(false) isReject() is true and
		// isApplied() is false. No call here returns the status to unset.
		interViewStatus = applied ? ENUM_STATUS_ACCEPT : ENUM_STATUS_REFUSE;
	}

	public String getContactMobile() {

		// Delegates to the Job and gives an empty string rather than null when there is no Job, so
		// the result can be shown directly.
		return getJob() != null ? getJob().getContactMobile() : "";
	}

	public String getContactUser() {
		return getJob() != null ? getJob().getContactUser() : "";
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id;
	}

	public String getInterViewPlace() {

		// Joins province, city, area and address with no separator and skips empty parts. For
		// example, parts "A", "", "C" and "D" give "ACD". With no Job the result is empty.
		String contentView = "";
		if (getJob() != null) {
			if (!TextUtils.isEmpty(getJob().getInterViewProvince()))
				contentView += getJob().getInterViewProvince();

			if (!TextUtils.isEmpty(getJob().getInterViewCity()))
				contentView += getJob().getInterViewCity();

			if (!TextUtils.isEmpty(getJob().getInterviewArea())) {
				contentView += getJob().getInterviewArea();
			}

			if (!TextUtils.isEmpty(getJob().getInterviewAddr())) {
				contentView += getJob().getInterviewAddr();
			}
		}

		return contentView;
	}

	public Date getInterViewTime() {
		return interViewTime;
	}

	public String getInviteContent() {
		String companyName = "";
		if (getJob() != null) {
			companyName += getJob().getTitle();
		}

		if (getJob() != null && getJob().getCompany() != null) {
			companyName += "-" + getJob().getCompany().getName();
		}

		return "很荣幸收到你的求职申请，结合你的综合信息，已初步符合我司该职位的招聘要求。<br> 现诚邀你前来公司面试，热情期盼准时参加。";
	}

	public String getInviteInfo() {
		return inviteInfo;
	}

	public Job getJob() {
		return job;
	}

	public String getLocationViewText(Context context) {
		String interviewAddr = "";

		if (getJob() != null) {
			if (!TextUtils.isEmpty(getJob().getInterViewProvince()))
				interviewAddr += getJob().getInterViewProvince();

			if (!TextUtils.isEmpty(getJob().getInterViewCity()))
				interviewAddr += getJob().getInterViewCity();

			if (!TextUtils.isEmpty(getJob().getInterviewArea()))
				interviewAddr += getJob().getInterviewArea();

			if (!TextUtils.isEmpty(getJob().getInterviewAddr()))
				interviewAddr += getJob().getInterviewAddr();
		}

		// Builds a colored label, an HTML <br>, then the place text from getInterViewPlace, so the
		// result needs an HTML-aware text view.
		return TextRenderUtil.stringWithColor("面试地点:", "#b3b4b7") + "<br>"
				+ getInterViewPlace();
	}

	public String getTimeViewText(Context context) {
		// Uses the same label and <br> layout as getLocationViewText, with the time formatted by
		// DateUtil.relativeFormat using the Context.
		return TextRenderUtil.stringWithColor("面试时间:", "#b3b4b7") + "<br>"
				+ DateUtil.relativeFormat(getInterViewTime(), context);
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInterViewTime(Date interViewTime) {
		this.interViewTime = interViewTime;
	}

	public void setInviteInfo(String inviteInfo) {
		this.inviteInfo = inviteInfo;
	}

	public void setJob(Job job) {
		this.job = job;
	}
}
