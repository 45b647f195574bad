/*
 * Binds the five children of a ViewDailyItem to its fields by resource id: the top and bottom
 * connector lines, the dot, the title and the subtitle. Unbind sets all five fields to null.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ViewDailyItem$$ViewBinder<T extends ViewDailyItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of another type stops binding with an error
    // that names the field, so the row layout must contain all five views.
    view = finder.findRequiredView(source, R.id.line_header, "field 'lineHeaderView'");
    target.lineHeaderView = finder.castView(view, R.id.line_header, "field 'lineHeaderView'");
    view = finder.findRequiredView(source, R.id.dot, "field 'dotView'");
    target.dotView = finder.castView(view, R.id.dot, "field 'dotView'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottomView'");
    target.lineBottomView = finder.castView(view, R.id.line_bottom, "field 'lineBottomView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'subTitleView'");
    target.subTitleView = finder.castView(view, R.id.tv_sub_title, "field 'subTitleView'");
  }

  @Override public void unbind(T target) {
    target.lineHeaderView = null;
    target.dotView = null;
    target.lineBottomView = null;
    target.titleView = null;
    target.subTitleView = null;
  }
}
