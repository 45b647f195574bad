package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.util.FadingToolBar.view.ObservableScrollView;

/**
 * Fills the bound view fields of ActivityUserData from the inflated layout; the assigned names
 * must match the annotated fields.
 */
public class ActivityUserData$$ViewBinder<T extends com.i.jianzhao.ui.profile.ActivityUserData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the ID, quoting the field name in the message,
    // so every bound view must be present.
    view = finder.findRequiredView(source, 2131493041, "field 'rejectCountView'");
    target.rejectCountView = finder.<CardDataItem>castView(view, 2131493041, "field 'rejectCountView'");
    view = finder.findRequiredView(source, 2131493038, "field 'rejectPercentCountView'");
    target.rejectPercentCountView = finder.<CardDataItem>castView(view, 2131493038, "field 'rejectPercentCountView'");
    view = finder.findRequiredView(source, 2131493039, "field 'viewedCountView'");
    target.viewedCountView = finder.<CardDataItem>castView(view, 2131493039, "field 'viewedCountView'");
    view = finder.findRequiredView(source, 2131493040, "field 'savedCountView'");
    target.savedCountView = finder.<CardDataItem>castView(view, 2131493040, "field 'savedCountView'");
    view = finder.findRequiredView(source, 2131492998, "field 'scrollView'");
    target.scrollView = finder.<ObservableScrollView>castView(view, 2131492998, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131492968, "field 'headerView'");
    target.headerView = finder.<BaseToolbar>castView(view, 2131492968, "field 'headerView'");
  }

  @Override public void unbind(T target) {
    // Clears the view references so the activity no longer holds them after unbinding.
    target.rejectCountView = null;
    target.rejectPercentCountView = null;
    target.viewedCountView = null;
    target.savedCountView = null;
    target.scrollView = null;
    target.headerView = null;
  }
}
