/*
 * Attaches ItemViewWishJobEdit's iconView to iv_icon and its textView to tv_content, both looked
 * up as required views in the source, so a missing id fails the bind; unbind nulls both fields so
 * the target stops holding the views.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewWishJobEdit$$ViewBinder<T extends com.i.jianzhao.ui.wish.ItemViewWishJobEdit>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.iv_icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_content, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.iconView = null;
    target.textView = null;
  }
}
