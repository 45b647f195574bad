/*
 * Binds ViewSharePanel's views by resource id and wires its three buttons. bind finds each
 * required view in source, casts it into the matching target field, and gives the copy, QR and
 * cancel buttons listeners that call copyLink, showWebQR and cancel. unbind clears the four
 * fields.
 */
package com.i.jianzhao.share;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class ViewSharePanel$$ViewBinder<T extends ViewSharePanel> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from source, findRequiredView throws, and its message uses this
    // description string.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'copyLink'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'");
    // A debouncing listener drops a click that follows another too quickly, so a double tap runs
    // copyLink only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.copyLink();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_show_qr, "field 'btnShowQr' and method 'showWebQR'");
    target.btnShowQr = finder.castView(view, R.id.btn_show_qr, "field 'btnShowQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showWebQR();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.btnCopy = null;
    target.btnShowQr = null;
    target.btnCancel = null;
  }
}
