/*
 * Binds TagCreateView's text field and hint list to the views with the given ids inside source.
 * findRequiredView fails when either view is absent, and castView converts each to its field's
 * type; unbind nulls both fields again.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class TagCreateView$$ViewBinder<T extends com.i.jianzhao.ui.wish.TagCreateView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_text_view, "field 'tagTextView'");
    target.tagTextView = finder.castView(view, R.id.tag_text_view, "field 'tagTextView'");
    view = finder.findRequiredView(source, R.id.hint_list_view, "field 'hintListView'");
    target.hintListView = finder.castView(view, R.id.hint_list_view, "field 'hintListView'");
  }

  @Override public void unbind(T target) {
    target.tagTextView = null;
    target.hintListView = null;
  }
}
