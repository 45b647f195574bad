package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the five fields by id. A missing id makes findRequiredView throw.
 */
public class ItemViewWishDetail$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewWishDetail> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.timeTextView = finder.castView((View) finder.findRequiredView(source, 2131493271, "field 'timeTextView'"), 2131493271, "field 'timeTextView'");
    target.wishTextView = finder.castView((View) finder.findRequiredView(source, 2131493311, "field 'wishTextView'"), 2131493311, "field 'wishTextView'");
    target.infoContentView = finder.castView((View) finder.findRequiredView(source, 2131493144, "field 'infoContentView'"), 2131493144, "field 'infoContentView'");
    target.imageListView = finder.castView((View) finder.findRequiredView(source, 2131493155, "field 'imageListView'"), 2131493155, "field 'imageListView'");
    target.industryView = finder.castView((View) finder.findRequiredView(source, 2131493310, "field 'industryView'"), 2131493310, "field 'industryView'");
  }

  /**
   * Clears the references set in bind.
   */
  @Override public void unbind(T target) {
    target.timeTextView = null;
    target.wishTextView = null;
    target.infoContentView = null;
    target.imageListView = null;
    target.industryView = null;
  }
}
