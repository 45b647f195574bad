/*
 * Renders one job as a compact list row: title, salary with location, update time, the joined
 * requirement list and a job-type label. bindItem calls the job's decorate with the context before
 * any getter is read, then sets each view and toggles visibility for the optional parts.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.job.Job;
import com.i.core.utils.DateUtil;
import com.i.core.utils.ResUtil;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

import java.util.Date;

public class ItemViewSimpleJob extends BaseItemView<Job> {
    @Bind(R.id.tv_job_title)
    TextView titleView;
    @Bind(R.id.tv_salary)
    TextView salaryInfoView;
    @Bind(R.id.tv_job_time)
    TextView timeView;
    @Bind(R.id.tv_recommend_info)
    TextView recommendInfoView;
    @Bind(R.id.tv_job_type)
    TextView jobTypeView;

    public ItemViewSimpleJob(Context context) {
        super(context);
    }

    public ItemViewSimpleJob(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewSimpleJob(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewSimpleJob(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Job item) {
        item.decorate(getContext());
        titleView.setText(item.getTitle());
        // This text never stays: it is replaced below by the update string when an update time
        // exists, and otherwise by an empty string.
        timeView.setText(DateUtil.timeAgo(new Date(), getContext()));
        salaryInfoView.setText(item.getSalaryLocationDescString());
        // Requirements are joined with " / ", so ["A", "B"] becomes "A / B"; a null or empty list
        // hides the view.
        if (item.getRequirementLists() != null && item.getRequirementLists().size() > 0) {
            recommendInfoView.setText(StringUtil.join(item.getRequirementLists(), " / "));
            recommendInfoView.setVisibility(VISIBLE);
        } else {
            recommendInfoView.setVisibility(GONE);
        }
        // Same rule as the delivery row: a non-empty type other than "full" shows the localized
        // "type_" label, and anything else hides it.
        if (!TextUtils.isEmpty(item.getType())) {
            jobTypeView.setText(ResUtil.localizedStringWithPrefix("type_", item.getType(), getContext()));
            if (!item.getType().equals("full")) {
                jobTypeView.setVisibility(VISIBLE);
            } else {
                jobTypeView.setVisibility(GONE);
            }
        } else {
            jobTypeView.setVisibility(GONE);
        }
        if (item.getUpdateAt() != null) {
            timeView.setText(item.getUpdateString(getContext()));
        } else {
            timeView.setText("");
        }
    }
}
