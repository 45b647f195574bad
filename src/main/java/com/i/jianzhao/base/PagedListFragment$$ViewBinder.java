package com.i.jianzhao.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.ui.view.AutoLoadListView;

public class PagedListFragment$$ViewBinder<T extends com.i.jianzhao.base.PagedListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each id is the resource id of the matching @Bind field. findRequiredView throws if the view
    // is missing from the layout.
    view = finder.findRequiredView(source, 2131493138, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, 2131493138, "field 'ptrLayout'");
    view = finder.findRequiredView(source, 2131493088, "field 'listView'");
    target.listView = finder.castView(view, 2131493088, "field 'listView'");
  }

  @Override public void unbind(T target) {
    // After unbind both views are null, so any later use of them needs a fresh bind.
    target.ptrLayout = null;
    target.listView = null;
  }
}
