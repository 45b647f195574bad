/*
 * Fills an ItemBenefitView's icon and text fields from its inflated children by resource id; a
 * missing or mistyped view fails at bind time with a message naming the field, and unbind resets
 * both fields to null.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemBenefitView$$ViewBinder<T extends ItemBenefitView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_view, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.img_view, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.text_view_item_benefit_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view_item_benefit_view, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.iconView = null;
    target.textView = null;
  }
}
