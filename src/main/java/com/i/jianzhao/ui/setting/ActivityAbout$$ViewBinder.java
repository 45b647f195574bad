/*
 * Connects the About screen's layout to an ActivityAbout instance. bind looks up each required
 * view by id in the source, stores four of them in the target's fields and attaches the click
 * handlers. The logo gets both a debounced tap handler (the tap counter) and a long-press handler
 * (the update check). unbind clears only the four fields.
 */
package com.i.jianzhao.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.BaseToolbar;

public class ActivityAbout$$ViewBinder<T extends ActivityAbout> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description string names every binding that needs this id, so a missing logo view is
    // reported with all three uses in one error.
    view = finder.findRequiredView(source, R.id.logo, "field 'logoView', method 'tabLogo', and method 'checkUpdate'");
    target.logoView = finder.castView(view, R.id.logo, "field 'logoView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tabLogo();
      }
    });
    // The long-press result is passed back to Android as-is; checkUpdate always returns true, so
    // the press counts as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        return target.checkUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.versionName, "field 'versionView'");
    target.versionView = finder.castView(view, R.id.versionName, "field 'versionView'");
    view = finder.findRequiredView(source, R.id.base_toolbar, "field 'baseToolBar'");
    target.baseToolBar = finder.castView(view, R.id.base_toolbar, "field 'baseToolBar'");
    // These three views are looked up only to attach listeners and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.openWebPage, "method 'openWebSite'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openWebSite();
      }
    });
    view = finder.findRequiredView(source, R.id.addWeChat, "method 'addWeixin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.addWeixin();
      }
    });
    view = finder.findRequiredView(source, R.id.contactUs, "method 'contactUS'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.contactUS();
      }
    });
  }

  @Override public void unbind(T target) {
    target.logoView = null;
    target.textContent = null;
    target.versionView = null;
    target.baseToolBar = null;
  }
}
