/*
 * Wires a FragmentSearchResult to its layout. bind finds the list view and the search-condition
 * view in the source and stores them in the target's fields. unbind sets both fields back to null
 * so the target stops holding the views.
 */
package com.i.jianzhao.ui.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.R;

public class FragmentSearchResult$$ViewBinder<T extends FragmentSearchResult> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source, and the quoted field name goes into
    // that failure's message.
    view = finder.findRequiredView(source, R.id.list_view_fragment_search_result, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view_fragment_search_result, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search_condition_view, "field 'searchConditionView'");
    target.searchConditionView = finder.castView(view, R.id.search_condition_view, "field 'searchConditionView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.searchConditionView = null;
  }
}
