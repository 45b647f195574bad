package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.core.ui.HorizontalListView;

/**
 * Binds three required views; a layout missing any of them fails at bind time.
 */
public class HeaderSearchCompanies$$ViewBinder<T extends HeaderSearchCompanies> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492977, "field 'listView'");
    target.listView = finder.castView(view, 2131492977, "field 'listView'");
    // This is the same id value that ItemViewJobSearch binds as titleView, because ids are shared
    // across layouts.
    view = finder.findRequiredView(source, 2131492932, "field 'countView'");
    target.countView = finder.castView(view, 2131492932, "field 'countView'");
    view = finder.findRequiredView(source, 2131493236, "field 'jobCountView'");
    target.jobCountView = finder.castView(view, 2131493236, "field 'jobCountView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.countView = null;
    target.jobCountView = null;
  }
}
