/*
 * Binds the strip item's thumbnail view and puts a debouncing click listener on the remove view
 * that calls removeSelf(). The remove view is looked up only to attach that listener, so unbind()
 * clears only imageView.
 */
package com.i.jianzhao.ui.album.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class ItemImageViewSelect$$ViewBinder<T extends ItemImageViewSelect> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.removeImageView, "method 'removeSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removeSelf();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
