/*
 * Describes one experience entry of a user, with a title, description, job name and start and end
 * dates. Its natural ordering sorts entries by start date, latest first. getDurationText renders
 * the span as year-month text for display. createTime has no @SerializedName, so Gson fills it
 * only from a key with that exact name.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;
import com.i.core.utils.DateUtil;

import java.util.Date;

public class UserExp extends BaseType implements Comparable<UserExp> {

	@SerializedName("id")
	private String id;

	@SerializedName("title")
	private String title;

	@SerializedName("description")
	private String description;

	@SerializedName("experience_start")
	private Date startTime;

	@SerializedName("experience_end")
	private Date endTime;

	@SerializedName("job_name")
	private String jobName;

	private String createTime;

	@Override
	public int compareTo(UserExp another) {

		// Both start dates must be non-null. The order is descending: an earlier start returns 1,
		// so a sort puts the latest entry first. Comparing the long values directly avoids the
		// overflow that subtraction could cause.
		long a = this.startTime.getTime();
		long b = another.startTime.getTime();
		return (a < b) ? 1 : ((a == b) ? 0 : -1);
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDescription() {
		return description;
	}

	public String getDurationText() {
		// When both dates format to the same year-month, only that one value is shown instead of a
		// range.
		if (startTime != null && endTime != null) {
			String startTimeStr = DateUtil.date2str(startTime, "yyyy-MM");
			String endTimeStr = DateUtil.date2str(endTime, "yyyy-MM");
			if (startTimeStr.equals(endTimeStr)) {
				return startTimeStr;
			}
		}
		String durationText = "";
		durationText += DateUtil.date2str(startTime, "yyyy-MM");

		// A null end date marks the entry as ongoing and appends the fixed "至今" suffix. Otherwise
		// "~" and the end month are appended, so different months give "start~end".
		durationText += endTime != null ? "~"
				+ DateUtil.date2str(endTime, "yyyy-MM") : "至今";
		return durationText;
	}

	public Date getEndTime() {
		return endTime;
	}

	public String getId() {
		return id;
	}

	public String getJobName() {
		return jobName;
	}

	public Date getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
