package com.i.jianzhao.ui.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.ui.view.AutoLoadListView;

public class FragmentSearchResult$$ViewBinder<T extends FragmentSearchResult> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493088, "field 'listView'");
    target.listView = finder.castView(view, 2131493088, "field 'listView'");
    view = finder.findRequiredView(source, 2131493193, "field 'searchConditionView'");
    target.searchConditionView = finder.castView(view, 2131493193, "field 'searchConditionView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the fragment from holding the old view tree.
    target.listView = null;
    target.searchConditionView = null;
  }
}
