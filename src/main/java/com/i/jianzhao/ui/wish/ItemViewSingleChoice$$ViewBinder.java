/*
 * Links ItemViewSingleChoice's textView field to the required view tv_text in the source on bind,
 * failing if that view is missing, and sets the field back to null on unbind.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewSingleChoice$$ViewBinder<T extends com.i.jianzhao.ui.wish.ItemViewSingleChoice>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
