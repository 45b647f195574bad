/*
 * Wires four views of FragmentDiscovery into its fields and two debounced taps into openCousin and
 * openSearch. Unbind clears the fields but leaves the listeners on their views.
 */
package com.i.jianzhao.ui.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class FragmentDiscovery$$ViewBinder<T extends FragmentDiscovery> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if the id is absent from the layout, and its error names the
    // quoted member. castView returns the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.header_view, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.header_view, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.new_message_view, "field 'noticeView'");
    target.noticeView = finder.castView(view, R.id.new_message_view, "field 'noticeView'");
    // One lookup serves both the cousinAvatar field and the openCousin tap, so a missing view
    // fails once with both names.
    view = finder.findRequiredView(source, R.id.cousin_avatar, "field 'cousinAvatar' and method 'openCousin'");
    target.cousinAvatar = finder.castView(view, R.id.cousin_avatar, "field 'cousinAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openCousin();
      }
    });
    // search_view has only a click method and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_view, "method 'openSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openSearch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerView = null;
    target.webView = null;
    target.noticeView = null;
    target.cousinAvatar = null;
  }
}
