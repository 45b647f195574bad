/*
 * Connects ItemViewIndividuation's text and icon fields to the views with ids tv_text and iv_icon
 * inside the given source, and clears them on unbind.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewIndividuation$$ViewBinder<T extends com.i.jianzhao.ui.wish.ItemViewIndividuation>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message if the id is absent, so both views
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.iv_icon, "field 'iconView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.iconView = null;
  }
}
