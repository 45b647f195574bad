/*
 * Binds the profile tab's views to its layout. bind looks each id up in source, stores the view in
 * the fragment's field and, for clickable ids, adds a debouncing listener that calls the named
 * method. unbind nulls the ten stored fields. Four counter views double as click targets, and
 * header_edit and settings have listeners but no field.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

/**
 * Binds the profile tab's fields and click handlers; every id is required.
 */
public class FragmentProfile$$ViewBinder<T extends FragmentProfile> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    // contentView is a plain View field, so no cast is needed.
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.scrollWrapView, "field 'scrollWrapView'");
    // Each castView call converts the found view to the field's declared type and fails with the
    // quoted text if the layout's view is of another class.
    target.scrollWrapView = finder.castView(view, R.id.scrollWrapView, "field 'scrollWrapView'");
    view = finder.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.headerView, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.headerProfile, "field 'headerProfileView'");
    target.headerProfileView = finder.castView(view, R.id.headerProfile, "field 'headerProfileView'");
    view = finder.findRequiredView(source, R.id.pagerScrollView, "field 'pagerScrollView'");
    target.pagerScrollView = finder.castView(view, R.id.pagerScrollView, "field 'pagerScrollView'");
    // The four fragment_tab_1 ids are each stored and clickable: reject calls clickRejectView,
    // wish calls clickWishView, apply calls clickApplyView and invite calls clickInterView.
    view = finder.findRequiredView(source, R.id.fragment_tab_1_reject, "field 'rejectCountView' and method 'clickRejectView'");
    target.rejectCountView = finder.castView(view, R.id.fragment_tab_1_reject, "field 'rejectCountView'");
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled, so a
    // quick double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickRejectView();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_tab_1_wish, "field 'wishCountView' and method 'clickWishView'");
    target.wishCountView = finder.castView(view, R.id.fragment_tab_1_wish, "field 'wishCountView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickWishView();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_tab_1_apply, "field 'applyCountView' and method 'clickApplyView'");
    target.applyCountView = finder.castView(view, R.id.fragment_tab_1_apply, "field 'applyCountView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickApplyView();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_tab_1_invite, "field 'interViewCountView' and method 'clickInterView'");
    target.interViewCountView = finder.castView(view, R.id.fragment_tab_1_invite, "field 'interViewCountView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickInterView();
      }
    });
    // header_reward is stored in the field named imageView, and taps on it call goRewardWeb.
    view = finder.findRequiredView(source, R.id.header_reward, "field 'imageView' and method 'goRewardWeb'");
    target.imageView = finder.castView(view, R.id.header_reward, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.goRewardWeb();
      }
    });
    // header_edit and settings are looked up only to attach listeners; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.header_edit, "method 'editUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.editUser();
      }
    });
    view = finder.findRequiredView(source, R.id.settings, "method 'openSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openSetting();
      }
    });
  }

  /**
   * Clears the ten fields that bind set; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.contentView = null;
    target.scrollWrapView = null;
    target.headerView = null;
    target.headerProfileView = null;
    target.pagerScrollView = null;
    target.rejectCountView = null;
    target.wishCountView = null;
    target.applyCountView = null;
    target.interViewCountView = null;
    target.imageView = null;
  }
}
