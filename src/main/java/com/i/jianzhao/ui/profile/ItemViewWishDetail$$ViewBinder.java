/*
 * Connects an ItemViewWishDetail to five required child views, four text views and a horizontal
 * image list. Each is found by id in the source and cast to its field's type, and unbind sets
 * those five fields to null.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewWishDetail$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewWishDetail> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.timeTextView = finder.castView((View) finder.findRequiredView(source, R.id.time_view, "field 'timeTextView'"), R.id.time_view, "field 'timeTextView'");
    // If any of these ids is missing from source, findRequiredView fails and names the quoted
    // field in its error.
    target.wishTextView = finder.castView((View) finder.findRequiredView(source, R.id.wish_text_view_item_view_wish_detail, "field 'wishTextView'"), R.id.wish_text_view_item_view_wish_detail, "field 'wishTextView'");
    target.infoContentView = finder.castView((View) finder.findRequiredView(source, R.id.info_content_view, "field 'infoContentView'"), R.id.info_content_view, "field 'infoContentView'");
    target.imageListView = finder.castView((View) finder.findRequiredView(source, R.id.image_list_view, "field 'imageListView'"), R.id.image_list_view, "field 'imageListView'");
    target.industryView = finder.castView((View) finder.findRequiredView(source, R.id.industry_view, "field 'industryView'"), R.id.industry_view, "field 'industryView'");
  }

  /**
   * After unbind, the target must be bound again before bindItem touches its views.
   */
  @Override public void unbind(T target) {
    target.timeTextView = null;
    target.wishTextView = null;
    target.infoContentView = null;
    target.imageListView = null;
    target.industryView = null;
  }
}
