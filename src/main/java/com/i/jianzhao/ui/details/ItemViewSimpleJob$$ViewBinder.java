/*
 * Connects an ItemViewSimpleJob to its layout. bind stores the title, salary, time, recommendation
 * and job-type text views found by id in the target, and unbind nulls all five so the target no
 * longer holds them.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewSimpleJob$$ViewBinder<T extends ItemViewSimpleJob> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Title and time use tv_job_title and tv_job_time here, while tv_salary and tv_job_type
        // are shared with the delivery row; all five lookups are required, so the layout must
        // define every one.
        view = finder.findRequiredView(source, R.id.tv_job_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_job_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.tv_salary, "field 'salaryInfoView'");
        target.salaryInfoView = finder.castView(view, R.id.tv_salary, "field 'salaryInfoView'");
        view = finder.findRequiredView(source, R.id.tv_job_time, "field 'timeView'");
        target.timeView = finder.castView(view, R.id.tv_job_time, "field 'timeView'");
        view = finder.findRequiredView(source, R.id.tv_recommend_info, "field 'recommendInfoView'");
        target.recommendInfoView = finder.castView(view, R.id.tv_recommend_info, "field 'recommendInfoView'");
        view = finder.findRequiredView(source, R.id.tv_job_type, "field 'jobTypeView'");
        target.jobTypeView = finder.castView(view, R.id.tv_job_type, "field 'jobTypeView'");
    }

    @Override public void unbind(T target) {
        target.titleView = null;
        target.salaryInfoView = null;
        target.timeView = null;
        target.recommendInfoView = null;
        target.jobTypeView = null;
    }
}
