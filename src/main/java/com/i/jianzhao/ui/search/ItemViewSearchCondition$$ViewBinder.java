/*
 * Assigns titleView and wrapTextView of an ItemViewSearchCondition from its source by id, throwing
 * when either is missing; unbind sets both back to null.
 */
package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewSearchCondition$$ViewBinder<T extends ItemViewSearchCondition> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.wrapTextView, "field 'wrapTextView'");
    target.wrapTextView = finder.castView(view, R.id.wrapTextView, "field 'wrapTextView'");
  }

  /**
   * Clears only the fields; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.wrapTextView = null;
  }
}
