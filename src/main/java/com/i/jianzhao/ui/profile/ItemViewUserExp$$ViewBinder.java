package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds four text views and the header layout. A missing id makes findRequiredView throw.
 */
public class ItemViewUserExp$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewUserExp> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.titleView = finder.castView((View) finder.findRequiredView(source, 2131492932, "field 'titleView'"), 2131492932, "field 'titleView'");
    target.subTitleView = finder.castView((View) finder.findRequiredView(source, 2131493290, "field 'subTitleView'"), 2131493290, "field 'subTitleView'");
    target.descView = finder.castView((View) finder.findRequiredView(source, 2131493225, "field 'descView'"), 2131493225, "field 'descView'");
    target.durationView = finder.castView((View) finder.findRequiredView(source, 2131493291, "field 'durationView'"), 2131493291, "field 'durationView'");
    target.headerView = finder.castView((View) finder.findRequiredView(source, 2131492976, "field 'headerView'"), 2131492976, "field 'headerView'");
  }

  /**
   * Clears the references set in bind.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.subTitleView = null;
    target.descView = null;
    target.durationView = null;
    target.headerView = null;
  }
}
