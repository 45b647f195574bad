/*
 * Assigns the required view salary_info from the source to SalaryPicker's salaryInfo field,
 * failing if it is absent, and clears that field on unbind.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class SalaryPicker$$ViewBinder<T extends com.i.jianzhao.ui.wish.SalaryPicker>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.salary_info, "field 'salaryInfo'");
    target.salaryInfo = finder.castView(view, R.id.salary_info, "field 'salaryInfo'");
  }

  @Override public void unbind(T target) {
    target.salaryInfo = null;
  }
}
