package com.i.jianzhao.share;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds ItemViewShare's fields by resource id. Both views are required, and a missing one throws.
 */
public class ItemViewShare$$ViewBinder<T extends ItemViewShare> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492928, "field 'iconView'");
    target.iconView = finder.castView(view, 2131492928, "field 'iconView'");
    view = finder.findRequiredView(source, 2131492932, "field 'titleView'");
    target.titleView = finder.castView(view, 2131492932, "field 'titleView'");
  }

  /**
   * Clears the view references so the target no longer holds them.
   */
  @Override public void unbind(T target) {
    target.iconView = null;
    target.titleView = null;
  }
}
