/*
 * Attaches a FragmentWishHome to its layout through ButterKnife. bind looks up each id with
 * findRequiredView, which fails with the given description when the view is absent, and casts the
 * view into the matching field. For the four clickable views it also adds a
 * DebouncingOnClickListener that calls the fragment's handler. unbind clears all six fields, so
 * the fragment keeps no view references afterwards.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class FragmentWishHome$$ViewBinder<T extends FragmentWishHome> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.header_view, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.header_view, "field 'headerView'");
    // The description names both the field and the click method because this one view feeds both,
    // and the text appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.wish_text_view, "field 'wishTextView' and method 'clickMyWish'");
    target.wishTextView = finder.castView(view, R.id.wish_text_view, "field 'wishTextView'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // clickMyWish once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickMyWish();
      }
    });
    view = finder.findRequiredView(source, R.id.recommand_text_view, "field 'recommandTextView' and method 'clickRcmdJob'");
    target.recommandTextView = finder.castView(view, R.id.recommand_text_view, "field 'recommandTextView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickRcmdJob();
      }
    });
    view = finder.findRequiredView(source, R.id.recommand_ad_text_view, "field 'recommandAdTextView' and method 'clickRcmdAd'");
    target.recommandAdTextView = finder.castView(view, R.id.recommand_ad_text_view, "field 'recommandAdTextView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickRcmdAd();
      }
    });
    view = finder.findRequiredView(source, R.id.add_wish_view, "field 'addWishView' and method 'openWishCompose'");
    target.addWishView = finder.castView(view, R.id.add_wish_view, "field 'addWishView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.openWishCompose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls only the fields set in bind; the click listeners stay attached to their views.
    target.viewPager = null;
    target.headerView = null;
    target.wishTextView = null;
    target.recommandTextView = null;
    target.recommandAdTextView = null;
    target.addWishView = null;
  }
}
