/*
 * Binds ActivityExpEdit's five form fields to the layout views with matching ids. It also attaches
 * click handlers to the two duration fields: the biz_type view calls chooseBeginTime and the
 * end_year view calls chooseEndTime. Each findRequiredView fails the bind when its view is absent
 * from the layout.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class ActivityExpEdit$$ViewBinder<T extends ActivityExpEdit> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.job_name, "field 'jobNameView'");
    target.jobNameView = finder.castView(view, R.id.job_name, "field 'jobNameView'");
    view = finder.findRequiredView(source, R.id.biz_type, "field 'durationStartView' and method 'chooseBeginTime'");
    target.durationStartView = finder.castView(view, R.id.biz_type, "field 'durationStartView'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseBeginTime();
      }
    });
    view = finder.findRequiredView(source, R.id.end_year, "field 'durationEndView' and method 'chooseEndTime'");
    target.durationEndView = finder.castView(view, R.id.end_year, "field 'durationEndView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseEndTime();
      }
    });
    view = finder.findRequiredView(source, R.id.desc, "field 'descView'");
    target.descView = finder.castView(view, R.id.desc, "field 'descView'");
  }

  /**
   * Clears every bound field, but the click listeners set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.nameView = null;
    target.jobNameView = null;
    target.durationStartView = null;
    target.durationEndView = null;
    target.descView = null;
  }
}
