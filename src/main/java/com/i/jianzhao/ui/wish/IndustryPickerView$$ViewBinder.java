/*
 * Binds the two list views of IndustryPickerView: bind looks up each required child by id in the
 * source and casts it into the target's field, and unbind sets both fields back to null.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class IndustryPickerView$$ViewBinder<T extends com.i.jianzhao.ui.wish.IndustryPickerView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id.
    target.industryListView = finder.castView((View) finder.findRequiredView(source, R.id.industry_list_view, "field 'industryListView'"), R.id.industry_list_view, "field 'industryListView'");
    target.jobListView = finder.castView((View) finder.findRequiredView(source, R.id.job_list_view, "field 'jobListView'"), R.id.job_list_view, "field 'jobListView'");
  }

  @Override public void unbind(T target) {
    target.industryListView = null;
    target.jobListView = null;
  }
}
