/*
 * Binds the location-search activity's views: each required view is looked up by resource id and
 * cast into the list, search-text and search-bar fields, and one view's clicks are routed to
 * cancelSearch. bind must run before those fields are read. unbind clears the three fields but
 * leaves the click listener in place.
 */
package com.i.jianzhao.ui.wish.location;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.ui.view.ClearEditText;
import com.i.jianzhao.R;

public class ActivityLocationSelect$$ViewBinder<T extends ActivityLocationSelect> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.text_key_content, "field 'textKeyContent'");
    target.textKeyContent = finder.castView(view, R.id.text_key_content, "field 'textKeyContent'");
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancelSearch'");
    // The debouncing listener turns a quick burst of taps into a single cancelSearch call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.cancelSearch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.textKeyContent = null;
    target.searchBar = null;
  }
}
