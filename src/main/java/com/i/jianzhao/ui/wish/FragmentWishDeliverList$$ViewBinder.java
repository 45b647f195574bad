/*
 * Binds a FragmentWishDeliverList's refresh layout and list view from a source by id. Each lookup
 * requires the view to exist and casts it to the field's type. unbind clears both fields, so the
 * fragment no longer refers to views from a destroyed layout.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class FragmentWishDeliverList$$ViewBinder<T extends FragmentWishDeliverList> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_layout_fragment_wish_deliver_list, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout_fragment_wish_deliver_list, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'autoLoadListView'");
    target.autoLoadListView = finder.castView(view, R.id.list_view, "field 'autoLoadListView'");
  }

  @Override public void unbind(T target) {
    target.ptrLayout = null;
    target.autoLoadListView = null;
  }
}
