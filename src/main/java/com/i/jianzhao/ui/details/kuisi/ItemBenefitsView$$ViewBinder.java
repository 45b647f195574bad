/*
 * Connects an ItemBenefitsView to its title text and flow layout by resource id, failing at bind
 * time if either child is absent or of the wrong type; unbind nulls both fields.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemBenefitsView$$ViewBinder<T extends ItemBenefitsView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.flowLayout = null;
  }
}
