/*
 * Fills the header and scroll view fields of FragmentCompanyBasic from the source view, failing if
 * either id is missing, and nulls both on unbind so the fragment no longer holds those views.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class FragmentCompanyBasic$$ViewBinder<T extends com.i.jianzhao.ui.details.FragmentCompanyBasic> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  @Override public void unbind(T target) {
    target.header = null;
    target.scrollView = null;
  }
}
