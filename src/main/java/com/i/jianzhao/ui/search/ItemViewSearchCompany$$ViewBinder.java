/*
 * Wires the three views of a company row into an ItemViewSearchCompany. bind looks up each id in
 * the source, throwing if it is absent, and casts the view to the field's type. unbind clears the
 * same fields, so the target stops holding the views.
 */
package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewSearchCompany$$ViewBinder<T extends ItemViewSearchCompany> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logoView, "field 'logoView'");
    target.logoView = finder.castView(view, R.id.logoView, "field 'logoView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.jobCountView, "field 'jobCountView'");
    target.jobCountView = finder.castView(view, R.id.jobCountView, "field 'jobCountView'");
  }

  /**
   * Call only after bind; from then on, bindItem on the target has no views to write to until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.logoView = null;
    target.nameView = null;
    target.jobCountView = null;
  }
}
