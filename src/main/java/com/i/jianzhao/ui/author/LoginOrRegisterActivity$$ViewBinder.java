/*
 * Connects the login-or-register screen's layout to its activity. bind looks up each required view
 * by id in the source and casts it into the matching field. It also attaches debouncing click
 * listeners that call the activity's handlers, and unbind clears the fields again. bind must run
 * before the activity reads any bound field. If a view is missing, findRequiredView fails, and the
 * description string names the field or method that needed it.
 */
package com.i.jianzhao.ui.author;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class LoginOrRegisterActivity$$ViewBinder<T extends LoginOrRegisterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.viewPager = (android.support.v4.view.ViewPager) finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.bottomView = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.bottom_menu, "field 'bottomView'"), R.id.bottom_menu, "field 'bottomView'");
    View view;
    // One lookup serves both the goNextView field and the goNext handler, so the view is kept in a
    // local and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'goNextView' and method 'goNext'");
    target.goNextView = (TextView) finder.castView(view, R.id.tv_goto, "field 'goNextView'");
    // The debouncing listener ignores further clicks until it resets, so a rapid double tap runs
    // goNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goNext();
      }
    });
    view = finder.findRequiredView(source, R.id.without_login, "field 'viewWithOutLoginView' and method 'viewAppFirst'");
    target.viewWithOutLoginView = (TextView) finder.castView(view, R.id.without_login, "field 'viewWithOutLoginView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewAppFirst();
      }
    });
    target.pageIndicator = (com.viewpagerindicator.CirclePageIndicator) finder.castView(finder.findRequiredView(source, R.id.viewPageIndicator, "field 'pageIndicator'"), R.id.viewPageIndicator, "field 'pageIndicator'");
    // start_login and register_wangyou have no fields; they are looked up only to attach their
    // click listeners.
    view = finder.findRequiredView(source, R.id.start_login, "method 'startLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.register_wangyou, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
  }

  /**
   * Only the five fields are nulled. The listeners stay on their views and still reach the target
   * through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.bottomView = null;
    target.goNextView = null;
    target.viewWithOutLoginView = null;
    target.pageIndicator = null;
  }
}
