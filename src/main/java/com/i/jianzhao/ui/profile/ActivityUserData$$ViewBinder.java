/*
 * Connects ActivityUserData's fields to views in its layout. bind looks up each view by resource
 * id in the given source, casts it to the field's type and stores it on the target. unbind clears
 * the same fields. Because the lookup is a required one, a missing id makes the finder fail
 * instead of leaving a field null.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.util.FadingToolBar.view.ObservableScrollView;
import com.i.jianzhao.R;

public class ActivityUserData$$ViewBinder<T extends com.i.jianzhao.ui.profile.ActivityUserData> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the six fields one after another. The quoted field name is only passed to the finder for
   * its messages about a missing view or a wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reject_count_view, "field 'rejectCountView'");
    target.rejectCountView = finder.<CardDataItem>castView(view, R.id.reject_count_view, "field 'rejectCountView'");
    view = finder.findRequiredView(source, R.id.reject_percent_count_view, "field 'rejectPercentCountView'");
    target.rejectPercentCountView = finder.<CardDataItem>castView(view, R.id.reject_percent_count_view, "field 'rejectPercentCountView'");
    view = finder.findRequiredView(source, R.id.viewed_count_view, "field 'viewedCountView'");
    target.viewedCountView = finder.<CardDataItem>castView(view, R.id.viewed_count_view, "field 'viewedCountView'");
    view = finder.findRequiredView(source, R.id.saved_count_view, "field 'savedCountView'");
    target.savedCountView = finder.<CardDataItem>castView(view, R.id.saved_count_view, "field 'savedCountView'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.<ObservableScrollView>castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.base_toolbar, "field 'headerView'");
    target.headerView = finder.<BaseToolbar>castView(view, R.id.base_toolbar, "field 'headerView'");
  }

  /**
   * Sets each bound field back to null so the target no longer holds these views; bind must run
   * again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.rejectCountView = null;
    target.rejectPercentCountView = null;
    target.viewedCountView = null;
    target.savedCountView = null;
    target.scrollView = null;
    target.headerView = null;
  }
}
