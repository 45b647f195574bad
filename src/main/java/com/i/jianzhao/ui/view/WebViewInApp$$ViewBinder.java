package com.i.jianzhao.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

/**
 * The web view is looked up inside the pull-to-refresh layout that holds it: a screen may give the
 * WebViewInApp itself the id webView (NativeWebViewActivity binds it so), and a lookup from the
 * WebViewInApp would find itself first.
 */
public class WebViewInApp$$ViewBinder<T extends WebViewInApp> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(target.ptrLayout, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.errorTextView, "field 'errorTextView' and method 'reload'");
    target.errorTextView = finder.castView(view, R.id.errorTextView, "field 'errorTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ptrLayout = null;
    target.webView = null;
    target.errorTextView = null;
  }
}
