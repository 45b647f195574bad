package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Both views are required, and binding throws if either is missing. unbind sets both fields to
 * null.
 */
public class ViewWishEdit$$ViewBinder<T extends com.i.jianzhao.ui.wish.ViewWishEdit> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493042, "field 'contentInput'");
    target.contentInput = finder.castView(view, 2131493042, "field 'contentInput'");
    view = finder.findRequiredView(source, 2131493070, "field 'textCountView'");
    target.textCountView = finder.castView(view, 2131493070, "field 'textCountView'");
  }

  @Override public void unbind(T target) {
    target.contentInput = null;
    target.textCountView = null;
  }
}
