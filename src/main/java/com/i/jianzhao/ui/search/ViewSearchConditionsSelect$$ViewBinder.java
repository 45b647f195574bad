/*
 * Assigns the required HorizontalListView of a ViewSearchConditionsSelect by id and cast, and
 * unbind clears it. ViewSearchConditionsSelect.onFinishInflate triggers this through
 * ButterKnife.bind.
 */
package com.i.jianzhao.ui.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ViewSearchConditionsSelect$$ViewBinder<T extends ViewSearchConditionsSelect> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
