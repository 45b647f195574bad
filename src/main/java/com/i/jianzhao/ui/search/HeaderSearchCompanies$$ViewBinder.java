/*
 * Wires a HeaderSearchCompanies to its layout. bind stores the horizontal company list, the
 * company count label and the job count label in the target. unbind sets all three fields back to
 * null.
 */
package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.core.ui.HorizontalListView;
import com.i.jianzhao.R;

public class HeaderSearchCompanies$$ViewBinder<T extends HeaderSearchCompanies> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // The company count label is looked up by the title id.
    view = finder.findRequiredView(source, R.id.title, "field 'countView'");
    target.countView = finder.castView(view, R.id.title, "field 'countView'");
    view = finder.findRequiredView(source, R.id.job_count_view, "field 'jobCountView'");
    target.jobCountView = finder.castView(view, R.id.job_count_view, "field 'jobCountView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.countView = null;
    target.jobCountView = null;
  }
}
