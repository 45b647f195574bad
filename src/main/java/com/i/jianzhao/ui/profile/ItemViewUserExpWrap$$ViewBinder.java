package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewUserExpWrap$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewUserExpWrap> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.listView = finder.castView((View) finder.findRequiredView(source, 2131492977, "field 'listView'"), 2131492977, "field 'listView'");
    View view;
    // The add view is looked up once and used both as the field and as the target for the addNew
    // click.
    view = finder.findRequiredView(source, 2131493294, "field 'addNewView' and method 'addNew'");
    target.addNewView = finder.castView(view, 2131493294, "field 'addNewView'");
    view.setOnClickListener(new ItemViewUserExpWrap$$ViewBinder$1(this, target));
    target.headerTitle = finder.castView((View) finder.findRequiredView(source, 2131493293, "field 'headerTitle'"), 2131493293, "field 'headerTitle'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.addNewView = null;
    target.headerTitle = null;
  }
}
