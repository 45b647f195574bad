/*
 * Connects an ItemViewUserExpWrap to its list, add-new and header views by id, and wires the
 * add-new view's click to addNew. unbind clears the three fields but does not remove the click
 * listener from the view.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewUserExpWrap$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewUserExpWrap> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    View view;
    // The view is kept in a local so that the same instance gets both the field assignment and the
    // click listener. Its error text names both the field and the method.
    view = finder.findRequiredView(source, R.id.add_new_view, "field 'addNewView' and method 'addNew'");
    target.addNewView = finder.castView(view, R.id.add_new_view, "field 'addNewView'");
    view.setOnClickListener(new ItemViewUserExpWrap$$ViewBinder$1(this, target));
    target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.addNewView = null;
    target.headerTitle = null;
  }
}
