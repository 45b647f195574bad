/*
 * Sets the list view field of FragmentCompanyKuisi from the source view, failing if the id is
 * missing, and clears it on unbind.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class FragmentCompanyKuisi$$ViewBinder<T extends com.i.jianzhao.ui.details.FragmentCompanyKuisi> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
