/*
 * Wires ActivityCompanyDetail's view fields and click handlers from a layout source and clears
 * them again. bind looks up each view by id, casts it to the field's type and stores it on the
 * target. Three of those views also get click listeners that call the target's follow and
 * tab-switch methods. unbind sets the same nine fields back to null. It does not detach the
 * listeners, which keep their reference to the target.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.i.jianzhao.R;

public class ActivityCompanyDetail$$ViewBinder<T extends ActivityCompanyDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted text to name the field, when the id is absent from
    // the source. Each field below is therefore non-null once bind returns.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.base_toolbar, "field 'baseToolBar'");
    target.baseToolBar = finder.castView(view, R.id.base_toolbar, "field 'baseToolBar'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'followCompany'");
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    // DebouncingOnClickListener drops a repeated click until the first has been dispatched, so a
    // fast double tap calls followCompany once rather than sending two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.followCompany();
        }
      });
    // The same pattern repeats for each tab: find, cast, store, then route clicks to the
    // page-switch method.
    view = finder.findRequiredView(source, R.id.tab_basic_view, "field 'tabBasicView' and method 'changeToBasic'");
    target.tabBasicView = finder.castView(view, R.id.tab_basic_view, "field 'tabBasicView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.changeToBasic();
        }
      });
    view = finder.findRequiredView(source, R.id.tab_kuisi_view, "field 'tabKuisiView' and method 'changeTokuisi'");
    target.tabKuisiView = finder.castView(view, R.id.tab_kuisi_view, "field 'tabKuisiView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.changeTokuisi();
        }
      });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'viewPagerScrollView'");
    target.viewPagerScrollView = finder.castView(view, R.id.scroll_view, "field 'viewPagerScrollView'");
    view = finder.findRequiredView(source, R.id.header_company_simple, "field 'headerCompanySimple'");
    target.headerCompanySimple = finder.castView(view, R.id.header_company_simple, "field 'headerCompanySimple'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator_view, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator_view, "field 'mIndicator'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind still hold the target through their
   * captured reference.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.baseToolBar = null;
    target.btnFollow = null;
    target.tabBasicView = null;
    target.tabKuisiView = null;
    target.viewPagerScrollView = null;
    target.headerCompanySimple = null;
    target.viewPager = null;
    target.mIndicator = null;
  }
}
