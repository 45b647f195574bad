/*
 * Binds a PagedListFragment's swipe-refresh layout and list view to its fields. bind looks each
 * view up by id in the source, failing with the quoted field description if it is absent, then
 * casts and stores it. unbind nulls both fields so the views are no longer referenced.
 */
package com.i.jianzhao.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.R;

public class PagedListFragment$$ViewBinder<T extends com.i.jianzhao.base.PagedListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.list_view_fragment_search_result, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view_fragment_search_result, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.ptrLayout = null;
    target.listView = null;
  }
}
