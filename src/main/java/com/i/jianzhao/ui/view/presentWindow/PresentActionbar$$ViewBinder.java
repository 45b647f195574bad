/*
 * Binds the actionbar by storing the text and confirm views in the target and giving confirm and
 * cancel debounced click listeners that call the target's methods of those names. The cancel view
 * gets only a listener, so unbind clears just the two stored fields.
 */
package com.i.jianzhao.ui.view.presentWindow;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

/**
 * Binds the title and confirm views and the two buttons of PresentActionbar; every id is required
 * in the layout that holds the actionbar.
 */
public class PresentActionbar$$ViewBinder<T extends com.i.jianzhao.ui.view.presentWindow.PresentActionbar>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirmTextView' and method 'confirm'");
    target.confirmTextView = finder.castView(view, R.id.confirm, "field 'confirmTextView'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.confirmTextView = null;
  }
}
