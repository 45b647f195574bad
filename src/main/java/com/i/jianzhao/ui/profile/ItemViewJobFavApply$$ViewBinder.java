/*
 * Connects an ItemViewJobFavApply to five required child views. bind finds each one in the source
 * by resource id, casts it to the field's type and assigns it. unbind sets those same five fields
 * back to null.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewJobFavApply$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewJobFavApply> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // If an id is missing from source, findRequiredView fails and names the quoted field in its
    // error.
    target.companyLogoView = finder.castView((View) finder.findRequiredView(source, R.id.company_logo_view, "field 'companyLogoView'"), R.id.company_logo_view, "field 'companyLogoView'");
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'");
    target.salaryView = finder.castView((View) finder.findRequiredView(source, R.id.salary_view, "field 'salaryView'"), R.id.salary_view, "field 'salaryView'");
    target.timeView = finder.castView((View) finder.findRequiredView(source, R.id.time_view, "field 'timeView'"), R.id.time_view, "field 'timeView'");
    target.jobTypeView = finder.castView((View) finder.findRequiredView(source, R.id.job_type_view, "field 'jobTypeView'"), R.id.job_type_view, "field 'jobTypeView'");
  }

  /**
   * This clears only the references that bind created. The target needs binding again before
   * bindItem can use them.
   */
  @Override public void unbind(T target) {
    target.companyLogoView = null;
    target.titleView = null;
    target.salaryView = null;
    target.timeView = null;
    target.jobTypeView = null;
  }
}
