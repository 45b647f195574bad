/*
 * Binds the single banner image of an ItemViewWebAd. bind requires the imageView id in the source
 * and casts it, and unbind sets the field back to null.
 */
package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewWebAd$$ViewBinder<T extends ItemViewWebAd> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
