package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FragmentWishHome$$ViewBinder<T extends FragmentWishHome> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so every view bound
    // here must exist in fragment_wish_home.
    view = finder.findRequiredView(source, 2131493079, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131493079, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131492976, "field 'headerView'");
    target.headerView = finder.castView(view, 2131492976, "field 'headerView'");
    view = finder.findRequiredView(source, 2131493183, "field 'wishTextView' and method 'clickMyWish'");
    target.wishTextView = finder.castView(view, 2131493183, "field 'wishTextView'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickMyWish();
      }
    });
    view = finder.findRequiredView(source, 2131493184, "field 'recommandTextView' and method 'clickRcmdJob'");
    target.recommandTextView = finder.castView(view, 2131493184, "field 'recommandTextView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickRcmdJob();
      }
    });
    view = finder.findRequiredView(source, 2131493182, "field 'recommandAdTextView' and method 'clickRcmdAd'");
    target.recommandAdTextView = finder.castView(view, 2131493182, "field 'recommandAdTextView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickRcmdAd();
      }
    });
    view = finder.findRequiredView(source, 2131493185, "field 'addWishView' and method 'openWishCompose'");
    target.addWishView = finder.castView(view, 2131493185, "field 'addWishView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.openWishCompose();
      }
    });
  }

  /**
   * Unbinding nulls every view field, which is why the click handlers check viewPager for null.
   */
  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.headerView = null;
    target.wishTextView = null;
    target.recommandTextView = null;
    target.recommandAdTextView = null;
    target.addWishView = null;
  }
}
