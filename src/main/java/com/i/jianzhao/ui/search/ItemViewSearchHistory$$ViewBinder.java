/*
 * Looks up the required titleView in the source, casts it to TextView and stores it on the
 * ItemViewSearchHistory target; unbind drops that single reference again.
 */
package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewSearchHistory$$ViewBinder<T extends ItemViewSearchHistory> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
