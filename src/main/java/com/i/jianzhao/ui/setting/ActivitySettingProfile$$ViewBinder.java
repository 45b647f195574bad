/*
 * Extends the ActivitySetting binder. super.bind first binds the parent's views, then settingList
 * and bottomView are looked up by id and cast into the ActivityProfile fields. unbind clears the
 * parent's fields through super and then nulls these two.
 */
package com.i.jianzhao.ui.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class ActivitySettingProfile$$ViewBinder<T extends ActivitySettingProfile> extends ActivitySetting$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.settingList, "field 'settingList'");
    target.settingList = finder.castView(view, R.id.settingList, "field 'settingList'");
    view = finder.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.bottomView, "field 'bottomView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.settingList = null;
    target.bottomView = null;
  }
}
