/*
 * Wires NativeWebViewActivity's toolbar and webView fields to the layout views with matching ids
 * when ButterKnife binds the activity, and clears both on unbind. findRequiredView fails the bind
 * if either view is missing from the layout.
 */
package com.i.jianzhao.ui.other;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class NativeWebViewActivity$$ViewBinder<T extends NativeWebViewActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.webView = null;
  }
}
