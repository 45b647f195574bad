/*
 * Binds ViewWishEdit's text input and character-count label to views looked up by id in source.
 * findRequiredView fails if either is missing, and each view is cast to its field's type; unbind
 * sets both fields back to null.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ViewWishEdit$$ViewBinder<T extends com.i.jianzhao.ui.wish.ViewWishEdit> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_header_discovery, "field 'contentInput'");
    target.contentInput = finder.castView(view, R.id.text_view_header_discovery, "field 'contentInput'");
    view = finder.findRequiredView(source, R.id.text_count_view_view_wish_edit, "field 'textCountView'");
    target.textCountView = finder.castView(view, R.id.text_count_view_view_wish_edit, "field 'textCountView'");
  }

  @Override public void unbind(T target) {
    target.contentInput = null;
    target.textCountView = null;
  }
}
