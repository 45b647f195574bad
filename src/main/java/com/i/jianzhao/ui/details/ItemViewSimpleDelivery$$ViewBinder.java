/*
 * Connects an ItemViewSimpleDelivery to its layout. bind finds the logo image and the title,
 * salary, time and job-type text views by id and stores each in the target. unbind sets all five
 * fields back to null.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewSimpleDelivery$$ViewBinder<T extends ItemViewSimpleDelivery> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so the layout must define all five ids; tv_salary and
        // tv_job_type are the same ids the job row binds.
        view = finder.findRequiredView(source, R.id.img_company_logo, "field 'companyLogoView'");
        target.companyLogoView = finder.castView(view, R.id.img_company_logo, "field 'companyLogoView'");
        view = finder.findRequiredView(source, R.id.tv_delivery_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_delivery_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.tv_salary, "field 'salaryView'");
        target.salaryView = finder.castView(view, R.id.tv_salary, "field 'salaryView'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'timeView'");
        target.timeView = finder.castView(view, R.id.tv_time, "field 'timeView'");
        view = finder.findRequiredView(source, R.id.tv_job_type, "field 'jobTypeView'");
        target.jobTypeView = finder.castView(view, R.id.tv_job_type, "field 'jobTypeView'");
    }

    /**
     * The fields are cleared in the same order they were bound; after this, bindItem must not be
     * called on the target.
     */
    @Override public void unbind(T target) {
        target.companyLogoView = null;
        target.titleView = null;
        target.salaryView = null;
        target.timeView = null;
        target.jobTypeView = null;
    }
}
