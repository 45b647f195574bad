/*
 * Looks up the row's title and address views by id and stores them in the item view's fields. A
 * missing id makes findRequiredView throw, and unbind nulls both fields.
 */
package com.i.jianzhao.ui.wish.location;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewSearchLocation$$ViewBinder<T extends ItemViewSearchLocation> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.addressView = null;
  }
}
