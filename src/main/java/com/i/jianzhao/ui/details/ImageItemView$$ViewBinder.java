/*
 * Binds the single image view of an ImageItemView by id, casting it to ImageView and throwing if
 * it is missing; unbind clears it.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ImageItemView$$ViewBinder<T extends ImageItemView> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
