package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Field assignments go through target directly, so every bound field must stay non-private in
 * ActivityProfileEdit.
 */
public class ActivityProfileEdit$$ViewBinder<T extends ActivityProfileEdit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the view is missing from the content view. Every view listed
    // here must be present.
    view = finder.findRequiredView(source, 2131493022, "field 'avatarView' and method 'chooseAvatar'");
    target.avatarView = finder.castView(view, 2131493022, "field 'avatarView'");
    // DebouncingOnClickListener drops clicks arriving before the previous one is handled, so a
    // double tap runs each handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.chooseAvatar();
      }
    });
    view = finder.findRequiredView(source, 2131492968, "field 'baseToolbar'");
    target.baseToolbar = finder.castView(view, 2131492968, "field 'baseToolbar'");
    view = finder.findRequiredView(source, 2131493029, "field 'verifyEmailContent'");
    target.verifyEmailContent = finder.castView(view, 2131493029, "field 'verifyEmailContent'");
    view = finder.findRequiredView(source, 2131493031, "field 'tagsView' and method 'chooseTags'");
    target.tagsView = finder.castView(view, 2131493031, "field 'tagsView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.chooseTags();
      }
    });
    view = finder.findRequiredView(source, 2131493032, "field 'introTextView'");
    target.introTextView = finder.castView(view, 2131493032, "field 'introTextView'");
    view = finder.findRequiredView(source, 2131493033, "field 'introTextNumberView'");
    target.introTextNumberView = finder.castView(view, 2131493033, "field 'introTextNumberView'");
    view = finder.findRequiredView(source, 2131493034, "field 'prjExpView'");
    target.prjExpView = finder.castView(view, 2131493034, "field 'prjExpView'");
    view = finder.findRequiredView(source, 2131493035, "field 'beginTextView' and method 'beginJianzhao'");
    target.beginTextView = finder.castView(view, 2131493035, "field 'beginTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.beginJianzhao();
      }
    });
    view = finder.findRequiredView(source, 2131492992, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, 2131492992, "field 'nameEditText'");
    view = finder.findRequiredView(source, 2131493023, "field 'genderEditText'");
    target.genderEditText = finder.castView(view, 2131493023, "field 'genderEditText'");
    view = finder.findRequiredView(source, 2131493024, "field 'birthDayEditText'");
    target.birthDayEditText = finder.castView(view, 2131493024, "field 'birthDayEditText'");
    view = finder.findRequiredView(source, 2131493025, "field 'educationEditText'");
    target.educationEditText = finder.castView(view, 2131493025, "field 'educationEditText'");
    view = finder.findRequiredView(source, 2131493027, "field 'majorEditText'");
    target.majorEditText = finder.castView(view, 2131493027, "field 'majorEditText'");
    view = finder.findRequiredView(source, 2131493028, "field 'graduationTimeEditText'");
    target.graduationTimeEditText = finder.castView(view, 2131493028, "field 'graduationTimeEditText'");
    view = finder.findRequiredView(source, 2131492894, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, 2131492894, "field 'emailEditText'");
    view = finder.findRequiredView(source, 2131493026, "field 'schoolEditText'");
    target.schoolEditText = finder.castView(view, 2131493026, "field 'schoolEditText'");
    view = finder.findRequiredView(source, 2131492998, "field 'scrollView'");
    target.scrollView = finder.castView(view, 2131492998, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131493021, "field 'btnSave' and method 'save'");
    target.btnSave = finder.castView(view, 2131493021, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.save();
      }
    });
    // This view is looked up only to attach resendEmail. No field holds it, so unbind has nothing
    // to clear.
    view = finder.findRequiredView(source, 2131493030, "method 'resendEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.resendEmail();
      }
    });
  }

  /**
   * Only field references are cleared. Click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.avatarView = null;
    target.baseToolbar = null;
    target.verifyEmailContent = null;
    target.tagsView = null;
    target.introTextView = null;
    target.introTextNumberView = null;
    target.prjExpView = null;
    target.beginTextView = null;
    target.nameEditText = null;
    target.genderEditText = null;
    target.birthDayEditText = null;
    target.educationEditText = null;
    target.majorEditText = null;
    target.graduationTimeEditText = null;
    target.emailEditText = null;
    target.schoolEditText = null;
    target.scrollView = null;
    target.btnSave = null;
  }
}
