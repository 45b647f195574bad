package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the six fields by resource id. findRequiredView throws if an id is absent from the
 * inflated layout, so the layout and these fields must change together.
 */
public class ItemViewInterView$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewInterView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.companyLogoView = finder.castView((View) finder.findRequiredView(source, 2131492999, "field 'companyLogoView'"), 2131492999, "field 'companyLogoView'");
    target.companyNameView = finder.castView((View) finder.findRequiredView(source, 2131493207, "field 'companyNameView'"), 2131493207, "field 'companyNameView'");
    target.jobTitleView = finder.castView((View) finder.findRequiredView(source, 2131493001, "field 'jobTitleView'"), 2131493001, "field 'jobTitleView'");
    target.jobSalaryView = finder.castView((View) finder.findRequiredView(source, 2131493303, "field 'jobSalaryView'"), 2131493303, "field 'jobSalaryView'");
    target.interViewTimeView = finder.castView((View) finder.findRequiredView(source, 2131493304, "field 'interViewTimeView'"), 2131493304, "field 'interViewTimeView'");
    target.interviewLocationView = finder.castView((View) finder.findRequiredView(source, 2131493305, "field 'interviewLocationView'"), 2131493305, "field 'interviewLocationView'");
  }

  /**
   * Clears every field set in bind. Calling bindItem after unbind would hit null views.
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
