/*
 * Base for dated resume entries: holds start and end dates mapped by Gson plus a free timeStamp
 * string, and formats the dates as year-month text.
 */
package com.i.api.model.resume;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.i.api.R;
import com.i.core.model.BaseType;
import com.i.core.utils.DateUtil;

import java.util.Date;

public class exp extends BaseType {
    @SerializedName("start_time")
    public Date beginDate;

    @SerializedName("end_time")
    public Date endTime;

    public String timeStamp;

    public String getBeginTimeString() {
        return beginDate != null ?
                DateUtil.date2str(beginDate, "yyyy年MM月") :
                "";
    }

    /**
     * A null end date marks the entry as ongoing, so the localized to_now string is shown instead
     * of a date.
     */
    public String getEndTimeString(Context context) {
        return endTime != null ?
                DateUtil.date2str(endTime, "yyyy年MM月") :
                context.getResources().getString(R.string.to_now);
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
