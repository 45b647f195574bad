package com.i.jianzhao.ui.wish.location;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewSearchLocation$$ViewBinder<T extends ItemViewSearchLocation> implements ViewBinder<T> {
  /**
   * Both views are required. A layout missing title or address throws when binding.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492932, "field 'titleView'");
    target.titleView = finder.castView(view, 2131492932, "field 'titleView'");
    view = finder.findRequiredView(source, 2131493308, "field 'addressView'");
    target.addressView = finder.castView(view, 2131493308, "field 'addressView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.addressView = null;
  }
}
