/*
 * Shows a company's jobs as a titled list section with a footer that leads to all of that
 * company's jobs. onFinishInflate binds the views and creates the adapter, which setJobWraps needs
 * before it can fill the list. setCompany must be called before the footer is clicked, since the
 * click handler reads the stored company. Tapping a row opens that job's detail page through
 * UrlMap.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.job.Company;
import com.i.api.model.job.Job;
import com.i.api.model.job.JobsWrapper;
import com.i.core.ui.AutoHeightListView;
import com.i.core.utils.TextRenderUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;

import java.util.List;

/**
 * 职位列表内容
 */
public class ViewJobsContent extends LinearLayout {
    @Bind(R.id.lv_view)
    AutoHeightListView listView;
    @Bind(R.id.footer_view)
    FooterReadAll footer;
    @Bind(R.id.tv_title)
    TextView jobsCountView;
    AdapterJobSimple adapter;

    Company company;
    JobsWrapper jobsWrapper;
    List<Job> jobs;

    public ViewJobsContent(Context context) {
        super(context);
    }

    public ViewJobsContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewJobsContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewJobsContent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The adapter is created once here and reused by every later setJobWraps call, so calling
        // setJobWraps before inflation finishes fails.
        adapter = new AdapterJobSimple(getContext());
    }

    public void setJobWraps(JobsWrapper jobsWrapper) {
        this.jobs = jobsWrapper.getJobs();
        // A null or empty job list hides the whole section and leaves the adapter, title and
        // listeners untouched.
        if (this.jobs == null || this.jobs.size() == 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            adapter.setItems(jobs);
            adapter.notifyDataSetChanged();
            // The footer appears only when the total count is above 10: a total of 12 shows it,
            // while 10 hides it.
            if (jobsWrapper.getTotalCount() > 10) {
                footer.setVisibility(VISIBLE);
            } else {
                footer.setVisibility(GONE);
            }
            // The total is appended in color #bebebe as HTML, so a total of 12 renders the title
            // text followed by "(12)".
            String countText = getContext().getString(R.string.op_company_job_title) + TextRenderUtil.stringWithColor("(" + jobsWrapper.getTotalCount() + ")", "#bebebe");
            jobsCountView.setText(Html.fromHtml(countText));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clicks at a position not below the list's item count are ignored.
                    if (position < parent.getCount()) {
                        UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(adapter.getItem(position)));
                    }
                }
            });
            footer.setAllCommentText(getResources().getString(R.string.check_more_same_company_job));
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getCompany is read at click time, so a company set after setJobWraps is
                    // still the one used.
                    UrlMap.startActivityWithUrl(UrlMap.getUrlCompanyJobs(getCompany()));
                }
            });
        }
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Company getCompany() {
        return company;
    }
}
