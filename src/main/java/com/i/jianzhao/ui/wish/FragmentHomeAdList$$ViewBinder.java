/*
 * Binds id container to ptrLayout and id list_layout to listView, then clears both in unbind;
 * field names differ from ids, so a rename must change the binding, the cast and the message
 * together.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class FragmentHomeAdList$$ViewBinder<T extends FragmentHomeAdList> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.container, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.list_layout, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_layout, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.ptrLayout = null;
    target.listView = null;
  }
}
