/*
 * Binds ItemComposeSelectImage's image_view to its imageView field on bind and clears it on
 * unbind, failing with an error naming the field if the layout lacks it.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemComposeSelectImage$$ViewBinder<T extends com.i.jianzhao.ui.wish.ItemComposeSelectImage> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
