/*
 * Connects an ActivityProfileEdit to its inflated layout. bind looks up each view by resource id
 * in source, casts it to the field's type and stores it on target. For the avatar, tags, begin,
 * save and resend views, it also installs a click listener that forwards to the matching method on
 * target. unbind clears the same fields later. bind must run before the activity reads any of
 * these fields, which is why onCreate calls ButterKnife.bind right after setContentView.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.i.jianzhao.R;

public class ActivityProfileEdit$$ViewBinder<T extends ActivityProfileEdit> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. findRequiredView fails on a missing id
   * rather than returning null. The quoted description names the field or method, so the failure
   * says which binding was absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar view backs both a field and a click method. The same looked-up view is therefore
    // cast for the field and then given the listener.
    view = finder.findRequiredView(source, R.id.avatar_view, "field 'avatarView' and method 'chooseAvatar'");
    target.avatarView = finder.castView(view, R.id.avatar_view, "field 'avatarView'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread. A quick double tap therefore calls chooseAvatar once. The
    // same holds for every listener set in this method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.chooseAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.base_toolbar, "field 'baseToolbar'");
    target.baseToolbar = finder.castView(view, R.id.base_toolbar, "field 'baseToolbar'");
    view = finder.findRequiredView(source, R.id.verify_email_content, "field 'verifyEmailContent'");
    target.verifyEmailContent = finder.castView(view, R.id.verify_email_content, "field 'verifyEmailContent'");
    view = finder.findRequiredView(source, R.id.tags_view, "field 'tagsView' and method 'chooseTags'");
    target.tagsView = finder.castView(view, R.id.tags_view, "field 'tagsView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.chooseTags();
      }
    });
    view = finder.findRequiredView(source, R.id.intro_text_view, "field 'introTextView'");
    target.introTextView = finder.castView(view, R.id.intro_text_view, "field 'introTextView'");
    view = finder.findRequiredView(source, R.id.intro_text_number_view, "field 'introTextNumberView'");
    target.introTextNumberView = finder.castView(view, R.id.intro_text_number_view, "field 'introTextNumberView'");
    view = finder.findRequiredView(source, R.id.prj_exp_view, "field 'prjExpView'");
    target.prjExpView = finder.castView(view, R.id.prj_exp_view, "field 'prjExpView'");
    view = finder.findRequiredView(source, R.id.begin_text_view, "field 'beginTextView' and method 'beginJianzhao'");
    target.beginTextView = finder.castView(view, R.id.begin_text_view, "field 'beginTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.beginJianzhao();
      }
    });
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.name_edit_text, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.gender_edit_text, "field 'genderEditText'");
    target.genderEditText = finder.castView(view, R.id.gender_edit_text, "field 'genderEditText'");
    view = finder.findRequiredView(source, R.id.birth_day_edit_text, "field 'birthDayEditText'");
    target.birthDayEditText = finder.castView(view, R.id.birth_day_edit_text, "field 'birthDayEditText'");
    view = finder.findRequiredView(source, R.id.education_edit_text, "field 'educationEditText'");
    target.educationEditText = finder.castView(view, R.id.education_edit_text, "field 'educationEditText'");
    view = finder.findRequiredView(source, R.id.major_edit_text, "field 'majorEditText'");
    target.majorEditText = finder.castView(view, R.id.major_edit_text, "field 'majorEditText'");
    view = finder.findRequiredView(source, R.id.graduation_time_edit_text, "field 'graduationTimeEditText'");
    target.graduationTimeEditText = finder.castView(view, R.id.graduation_time_edit_text, "field 'graduationTimeEditText'");
    view = finder.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.email_edit_text, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.school_edit_text, "field 'schoolEditText'");
    target.schoolEditText = finder.castView(view, R.id.school_edit_text, "field 'schoolEditText'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'save'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.save();
      }
    });
    // resend_email is bound only to resendEmail and has no field. It is never cast, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.resend_email, "method 'resendEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.resendEmail();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, which drops the activity's references to its views. The
   * click listeners set in bind stay attached to the views.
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
