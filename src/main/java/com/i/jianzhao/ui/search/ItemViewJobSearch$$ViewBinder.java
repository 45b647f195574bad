/*
 * Wires an ItemViewJobSearch row to its layout. bind finds seven views as required views: logo,
 * company name, title, salary, location, tags and time. It casts each one to its field's type and
 * stores it in the target. unbind sets the same seven fields to null, so the row no longer refers
 * to its views.
 */
package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewJobSearch$$ViewBinder<T extends ItemViewJobSearch> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when its id is not in the source, with the quoted field name in
    // the message.
    view = finder.findRequiredView(source, R.id.logo_view, "field 'logoView'");
    target.logoView = finder.castView(view, R.id.logo_view, "field 'logoView'");
    view = finder.findRequiredView(source, R.id.company_name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.company_name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.salary_info_view, "field 'salaryInfoView'");
    target.salaryInfoView = finder.castView(view, R.id.salary_info_view, "field 'salaryInfoView'");
    view = finder.findRequiredView(source, R.id.location_view, "field 'locationView'");
    target.locationView = finder.castView(view, R.id.location_view, "field 'locationView'");
    view = finder.findRequiredView(source, R.id.tags_view_item_view_job_search, "field 'tagsView'");
    target.tagsView = finder.castView(view, R.id.tags_view_item_view_job_search, "field 'tagsView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
  }

  /**
   * Clears the fields in the same order that bind filled them.
   */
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
