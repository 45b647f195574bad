package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FragmentWishDeliverList$$ViewBinder<T extends FragmentWishDeliverList> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493181, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, 2131493181, "field 'ptrLayout'");
    view = finder.findRequiredView(source, 2131492977, "field 'autoLoadListView'");
    target.autoLoadListView = finder.castView(view, 2131492977, "field 'autoLoadListView'");
  }

  /**
   * Clears the view fields so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ptrLayout = null;
    target.autoLoadListView = null;
  }
}
