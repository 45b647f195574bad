/*
 * Looks up the title text and the products flow container inside a ViewProducts by resource id and
 * stores them in its fields; unbind sets both fields back to null.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ViewProducts$$ViewBinder<T extends ViewProducts> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_edit_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.tv_edit_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.view_products, "field 'productsView'");
    target.productsView = finder.castView(view, R.id.view_products, "field 'productsView'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.productsView = null;
  }
}
