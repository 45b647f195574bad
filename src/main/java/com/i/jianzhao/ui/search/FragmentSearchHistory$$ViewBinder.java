/*
 * Binds the single listView field of FragmentSearchHistory and clears it on unbind. There are no
 * click bindings.
 */
package com.i.jianzhao.ui.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class FragmentSearchHistory$$ViewBinder<T extends FragmentSearchHistory> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Fails if the layout has no list_view, naming the field in the error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
