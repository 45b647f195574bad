/*
 * Looks up the view with id textView in the source, stores it in the target's textView field, and
 * clears that field again on unbind.
 */
package com.i.jianzhao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class ViewTagShow$$ViewBinder<T extends ViewTagShow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
