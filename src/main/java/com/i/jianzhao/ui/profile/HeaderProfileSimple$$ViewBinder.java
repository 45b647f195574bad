/*
 * Connects HeaderProfileSimple's eight fields to views by id through ButterKnife and attaches
 * debounced click handlers: the not-verified badge calls openEmail and the edit view calls
 * openUserEdit. unbind nulls every field but leaves both listeners on their views.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class HeaderProfileSimple$$ViewBinder<T extends HeaderProfileSimple> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.hint_fullfill_tv, "field 'fullFillTextView'");
    target.fullFillTextView = finder.castView(view, R.id.hint_fullfill_tv, "field 'fullFillTextView'");
    view = finder.findRequiredView(source, R.id.name_info_v, "field 'nameInfoView'");
    target.nameInfoView = finder.castView(view, R.id.name_info_v, "field 'nameInfoView'");
    view = finder.findRequiredView(source, R.id.header_info_tv, "field 'infoTextView'");
    target.infoTextView = finder.castView(view, R.id.header_info_tv, "field 'infoTextView'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTextView'");
    target.userPhoneTextView = finder.castView(view, R.id.user_phone_tv, "field 'userPhoneTextView'");
    view = finder.findRequiredView(source, R.id.email_tv, "field 'emailTextView'");
    target.emailTextView = finder.castView(view, R.id.email_tv, "field 'emailTextView'");
    view = finder.findRequiredView(source, R.id.header_avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.header_avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.header_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.header_name, "field 'nameView'");
    // The badge is both a bound field and a click target, so a single lookup serves both, and its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.img_tv_not_verify, "field 'emailNotVerifyView' and method 'openEmail'");
    target.emailNotVerifyView = finder.castView(view, R.id.img_tv_not_verify, "field 'emailNotVerifyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openEmail();
      }
    });
    // The edit view gets only a click handler and no field.
    view = finder.findRequiredView(source, R.id.profile_user_edit_v, "method 'openUserEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openUserEdit();
      }
    });
  }

  /**
   * Listeners are not removed, so the views still call into target after unbind.
   */
  @Override public void unbind(T target) {
    target.fullFillTextView = null;
    target.nameInfoView = null;
    target.infoTextView = null;
    target.userPhoneTextView = null;
    target.emailTextView = null;
    target.avatarView = null;
    target.nameView = null;
    target.emailNotVerifyView = null;
  }
}
