/*
 * Binds HeaderDiscovery's text view from the source and routes clicks on the add-QR view to the
 * target's addQR. unbind clears only the text field, because the click listener is not a field.
 */
package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;
import com.i.jianzhao.R;

public class HeaderDiscovery$$ViewBinder<T extends HeaderDiscovery> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_header_discovery, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view_header_discovery, "field 'textView'");
    view = finder.findRequiredView(source, R.id.add_qr, "method 'addQR'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addQR();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
  }
}
