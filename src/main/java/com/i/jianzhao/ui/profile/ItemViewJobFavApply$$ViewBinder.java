package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the five fields by id. Each id must exist in the inflated layout, or findRequiredView
 * throws.
 */
public class ItemViewJobFavApply$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewJobFavApply> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.companyLogoView = finder.castView((View) finder.findRequiredView(source, 2131492999, "field 'companyLogoView'"), 2131492999, "field 'companyLogoView'");
    target.titleView = finder.castView((View) finder.findRequiredView(source, 2131493001, "field 'titleView'"), 2131493001, "field 'titleView'");
    target.salaryView = finder.castView((View) finder.findRequiredView(source, 2131493216, "field 'salaryView'"), 2131493216, "field 'salaryView'");
    target.timeView = finder.castView((View) finder.findRequiredView(source, 2131493271, "field 'timeView'"), 2131493271, "field 'timeView'");
    target.jobTypeView = finder.castView((View) finder.findRequiredView(source, 2131493215, "field 'jobTypeView'"), 2131493215, "field 'jobTypeView'");
  }

  /**
   * Clears the same five references that bind set.
   */
  @Override public void unbind(T target) {
    target.companyLogoView = null;
    target.titleView = null;
    target.salaryView = null;
    target.timeView = null;
    target.jobTypeView = null;
  }
}
