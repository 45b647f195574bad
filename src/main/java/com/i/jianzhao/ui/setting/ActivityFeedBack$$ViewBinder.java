/*
 * Binds ActivityFeedBack's feedback text view to its field on bind and clears it on unbind; bind
 * fails when the id is absent from the layout.
 */
package com.i.jianzhao.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ActivityFeedBack$$ViewBinder<T extends ActivityFeedBack> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedBackContent, "field 'feedBackContent'");
    target.feedBackContent = finder.castView(view, R.id.feedBackContent, "field 'feedBackContent'");
  }

  @Override public void unbind(T target) {
    target.feedBackContent = null;
  }
}
