package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds seven required views; a layout missing any of them fails at bind time instead of later in
 * bindItem.
 */
public class ItemViewJobSearch$$ViewBinder<T extends ItemViewJobSearch> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493272, "field 'logoView'");
    target.logoView = finder.castView(view, 2131493272, "field 'logoView'");
    view = finder.findRequiredView(source, 2131493207, "field 'nameView'");
    target.nameView = finder.castView(view, 2131493207, "field 'nameView'");
    // This is the same id value HeaderSearchCompanies binds as countView, because ids are shared
    // across layouts.
    view = finder.findRequiredView(source, 2131492932, "field 'titleView'");
    target.titleView = finder.castView(view, 2131492932, "field 'titleView'");
    view = finder.findRequiredView(source, 2131493214, "field 'salaryInfoView'");
    target.salaryInfoView = finder.castView(view, 2131493214, "field 'salaryInfoView'");
    view = finder.findRequiredView(source, 2131493005, "field 'locationView'");
    target.locationView = finder.castView(view, 2131493005, "field 'locationView'");
    view = finder.findRequiredView(source, 2131493273, "field 'tagsView'");
    target.tagsView = finder.castView(view, 2131493273, "field 'tagsView'");
    view = finder.findRequiredView(source, 2131493271, "field 'timeView'");
    target.timeView = finder.castView(view, 2131493271, "field 'timeView'");
  }

  @Override
  public void unbind(T target) {
    target.logoView = null;
    target.nameView = null;
    target.titleView = null;
    target.salaryInfoView = null;
    target.locationView = null;
    target.tagsView = null;
    target.timeView = null;
  }
}
