/*
 * Finds the header's title text by resource id and stores it in textView, failing with an error
 * naming the field if it is missing; unbind clears it.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class SectionHeaderView$$ViewBinder<T extends SectionHeaderView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_title, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
