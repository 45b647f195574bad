/*
 * Connects an ItemViewInterView to its child views. bind looks up six required views in the given
 * source by resource id, casts each to the type of its target field and stores it. unbind sets the
 * same six fields back to null, so the target no longer holds those views.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewInterView$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewInterView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is absent from source, and the quoted field text appears in
    // that error. castView then checks the view against the field's type.
    target.companyLogoView = finder.castView((View) finder.findRequiredView(source, R.id.company_logo_view, "field 'companyLogoView'"), R.id.company_logo_view, "field 'companyLogoView'");
    target.companyNameView = finder.castView((View) finder.findRequiredView(source, R.id.company_name_view, "field 'companyNameView'"), R.id.company_name_view, "field 'companyNameView'");
    target.jobTitleView = finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'jobTitleView'"), R.id.title_view, "field 'jobTitleView'");
    target.jobSalaryView = finder.castView((View) finder.findRequiredView(source, R.id.job_salary_view, "field 'jobSalaryView'"), R.id.job_salary_view, "field 'jobSalaryView'");
    target.interViewTimeView = finder.castView((View) finder.findRequiredView(source, R.id.inter_view_time_view, "field 'interViewTimeView'"), R.id.inter_view_time_view, "field 'interViewTimeView'");
    target.interviewLocationView = finder.castView((View) finder.findRequiredView(source, R.id.interview_location_view, "field 'interviewLocationView'"), R.id.interview_location_view, "field 'interviewLocationView'");
  }

  /**
   * This clears exactly the fields that bind filled. The target must be bound again before
   * bindItem can use its views.
   */
  @Override public void unbind(T target) {
    target.companyLogoView = null;
    target.companyNameView = null;
    target.jobTitleView = null;
    target.jobSalaryView = null;
    target.interViewTimeView = null;
    target.interviewLocationView = null;
  }
}
