/*
 * Renders a job's detail header: company summary, title, salary, location, job type, description,
 * requirement and attraction tags, and update date. newInstance inflates the layout, whose
 * onFinishInflate binds the child views, then calls setJob to store the job and fill each view.
 * openCompany later reads that stored job to open its company page. Views are hidden or cleared
 * depending on which job fields are empty.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.job.Job;
import com.i.core.utils.DateUtil;
import com.i.core.utils.ResUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.profile.ViewItemProfileTags;
import com.i.jianzhao.ui.view.AutoWrapTagLayout;

public class HeaderJobDetail extends LinearLayout {

    @Bind(R.id.companySimpleView)
    ItemViewCompanySimple simpleCompanyView;

    @Bind(R.id.salaryTextView)
    TextView salaryTextView;

    @Bind(R.id.locationTextView)
    TextView locationTextView;

    @Bind(R.id.titleTextView)
    TextView titleTextView;

    @Bind(R.id.tagRequrements)
    ViewItemProfileTags tagRequrementsLayout;

    @Bind(R.id.tagLayoutAttracts)
    ViewItemProfileTags tagLayoutAttracts;

    @Bind(R.id.tagLayout)
    AutoWrapTagLayout tagLayout;

    @Bind(R.id.jobDescTextView)
    TextView jobDescTextView;

    @Bind(R.id.jobTypeView)
    TextView jobTypeView;

    @Bind(R.id.publishTimeView)
    TextView publishTimeView;

    @Bind(R.id.jobDescContent)
    LinearLayout jobDescContent;

    /**
     * Null until setJob runs; openCompany and getJob read it.
     */
    private Job job;

    public HeaderJobDetail(Context context) {
        super(context);
    }

    public HeaderJobDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderJobDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderJobDetail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @OnClick(R.id.openCompanyButton)
    public void openCompany() {
        UrlMap.startActivityWithUrl(UrlMap.getUrlCompany(job.getCompany()));
    }


    public static HeaderJobDetail newInstance(Job job, Context context) {
        // Inflated with no parent, so the layout's root must be a HeaderJobDetail or the cast
        // fails.
        HeaderJobDetail v = (HeaderJobDetail) LinearLayout.inflate(context, R.layout.view_job_header_detail, null);
        v.setJob(job);
        return v;
    }

    public Job getJob() {
        return job;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * job must be non-null. Views are updated in place, so anything left untouched keeps values
     * from a previous job.
     */
    public void setJob(Job job) {
        this.job = job;
        simpleCompanyView.bindItem(job.getCompany());
        titleTextView.setText(job.getTitle());

        if (job.getSalaryDescString() != null) {
            // Html.fromHtml renders markup in the salary string, so tags in it become styling
            // rather than visible text.
            salaryTextView.setText(Html.fromHtml(job.getSalaryDescString()));
        } else {
            salaryTextView.setText("");
        }

        // Location is written only when present; a null location leaves the previous text.
        if (job.getLocation() != null) {
            locationTextView.setText(job.getLocation());
        }
        if (!TextUtils.isEmpty(job.getType())) {
            jobTypeView.setText(ResUtil.localizedStringWithPrefix("type_", job.getType(), getContext()));
            // For type "full" the localized text is set but the view stays GONE; any other
            // non-empty type is shown.
            if (!job.getType().equals("full")) {
                jobTypeView.setVisibility(VISIBLE);
            } else {
                jobTypeView.setVisibility(GONE);
            }
        } else {
            jobTypeView.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(job.getJobDesc())) {
            jobDescTextView.setVisibility(GONE);
        } else {
            jobDescTextView.setText(job.getJobDesc());
            jobDescTextView.setVisibility(VISIBLE);
        }

        // The whole description section hides only when the description is empty and the
        // requirement list is also null or has no items. A job with requirements but no
        // description keeps the section, with just its text view hidden.
        if (TextUtils.isEmpty(job.getJobDesc())
                && (job.getRequirementLists() == null || job.getRequirementLists().size() == 0)) {
            jobDescContent.setVisibility(GONE);
        } else {
            jobDescContent.setVisibility(VISIBLE);
        }


        tagLayout.addTagTitles(job.getRequirementLists());
        tagLayoutAttracts.bindWithArray(job.getAttractsLists(), getResources().getString(R.string.bb_position_attract));
        // The requirements tag layout is always hidden; requirements go to tagLayout above
        // instead.
        tagRequrementsLayout.setVisibility(GONE);
        if (job.getUpdateAt() != null) {
            // The pattern writes year, month and day, each followed by its Chinese unit character.
            // A null update time clears the text.
            publishTimeView.setText(DateUtil.date2str(job.getUpdateAt(), "yyyy年MM月dd日"));
        } else {
            publishTimeView.setText("");
        }
    }
}
