/*
 * Connects the image viewer's close and remove buttons. Each required view is stored in a field
 * and gets a debouncing listener that calls close or removeImage, and unbind nulls both fields.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class ActivityImagesViewer$$ViewBinder<T extends ActivityImagesViewer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If iv_close or iv_remove is missing from source, findRequiredView fails with the quoted text
    // naming the field and method.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'closeButton' and method 'close'");
    target.closeButton = finder.castView(view, R.id.iv_close, "field 'closeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_remove, "field 'btnDelete' and method 'removeImage'");
    target.btnDelete = finder.castView(view, R.id.iv_remove, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removeImage();
      }
    });
  }

  @Override public void unbind(T target) {
    target.closeButton = null;
    target.btnDelete = null;
  }
}
