/*
 * Sets the two fields on bind and nulls them on unbind. The click listener on bottomView stays in
 * place after unbind.
 */
package com.i.jianzhao.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

/**
 * Binds the settings list and the bottom log-out view, whose tap calls loginOut.
 */
public class ActivitySetting$$ViewBinder<T extends ActivitySetting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settingList, "field 'settingList'");
    target.settingList = finder.castView(view, R.id.settingList, "field 'settingList'");
    // One lookup serves the field and the loginOut tap, so a layout without bottomView fails once,
    // naming both.
    view = finder.findRequiredView(source, R.id.bottomView, "field 'bottomView' and method 'loginOut'");
    target.bottomView = finder.castView(view, R.id.bottomView, "field 'bottomView'");
    // Debounced so a quick double tap does not call loginOut twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginOut();
      }
    });
  }

  @Override public void unbind(T target) {
    target.settingList = null;
    target.bottomView = null;
  }
}
