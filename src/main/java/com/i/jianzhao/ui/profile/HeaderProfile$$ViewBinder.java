/*
 * Connects HeaderProfile's four text and image fields to views found by id under ButterKnife, and
 * wires a debounced click on the edit view to openUserEdit. unbind clears only the fields; the
 * click listener stays attached to its view.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class HeaderProfile$$ViewBinder<T extends HeaderProfile> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    // Each findRequiredView fails at bind time if its id is missing from the layout, and the
    // description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTextView'");
    target.userPhoneTextView = finder.castView(view, R.id.user_phone_tv, "field 'userPhoneTextView'");
    view = finder.findRequiredView(source, R.id.header_avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.header_avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.header_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.header_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.header_info_tv, "field 'infoTextView'");
    target.infoTextView = finder.castView(view, R.id.header_info_tv, "field 'infoTextView'");

    view = finder.findRequiredView(source, R.id.profile_user_edit_v, "method 'openUserEdit'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap opens the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openUserEdit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.userPhoneTextView = null;
    target.avatarView = null;
    target.nameView = null;
    target.infoTextView = null;
  }
}
