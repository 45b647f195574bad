/*
 * Binds the registration screen's views to fields on a target activity and wires click handlers to
 * its methods. bind looks up each required view by id through the Finder, casts it to the field's
 * type and assigns it. For five of the views it also attaches a click listener that forwards to a
 * method on the target. unbind clears every field that bind set, so the target stops holding the
 * views. bind must run before the target touches any of these fields.
 */
package com.i.jianzhao.ui.author;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.core.ui.ProgressWheel;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.R;

/**
 * The type bound T is RegisterActivity or a subclass, so the field and method references below
 * compile against that class.
 */
public class RegisterActivity$$ViewBinder<T extends com.i.jianzhao.ui.author.RegisterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the looked-up view is
    // cast once and then given the listener.
    View view;
    // The description string names the field and method. Finder uses it in its error message when
    // a required view is missing from source.
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'sendCode'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the send button does
    // not call sendCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    // Views with no click handler are found and cast in one chained call, with the same
    // description passed to both steps.
    target.editPhone = finder.castView(finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
    target.editPassword = finder.castView(finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'"), R.id.edit_password, "field 'editPassword'");
    target.verifyCodeContent = finder.castView(finder.findRequiredView(source, R.id.verify_code_content, "field 'verifyCodeContent'"), R.id.verify_code_content, "field 'verifyCodeContent'");
    view = finder.findRequiredView(source, R.id.verify_fail_tips_view, "field 'verifyFailTipsView' and method 'openCIA'");
    target.verifyFailTipsView = finder.castView(view, R.id.verify_fail_tips_view, "field 'verifyFailTipsView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCIA();
      }
    });
    target.editVerify = finder.castView(finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'"), R.id.edit_verify, "field 'editVerify'");
    target.baseToolBar = finder.castView(finder.findRequiredView(source, R.id.base_toolbar, "field 'baseToolBar'"), R.id.base_toolbar, "field 'baseToolBar'");
    view = finder.findRequiredView(source, R.id.confirm_view, "field 'confirmView' and method 'confirm'");
    target.confirmView = finder.castView(view, R.id.confirm_view, "field 'confirmView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.agree_text_view, "field 'agreeTextView' and method 'openAgreement'");
    target.agreeTextView = finder.castView(view, R.id.agree_text_view, "field 'agreeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAgreement();
      }
    });
    target.progressWheel = finder.castView(finder.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'"), R.id.progress_wheel, "field 'progressWheel'");
    view = finder.findRequiredView(source, R.id.view_password, "field 'viewPassword' and method 'viewPassword'");
    target.viewPassword = finder.castView(view, R.id.view_password, "field 'viewPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPassword();
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears all twelve view fields that bind assigned, and only those. Any new binding added to
    // bind needs a matching null here.
    target.btnSendCode = null;
    target.editPhone = null;
    target.editPassword = null;
    target.verifyCodeContent = null;
    target.verifyFailTipsView = null;
    target.editVerify = null;
    target.baseToolBar = null;
    target.confirmView = null;
    target.agreeTextView = null;
    target.progressWheel = null;
    target.viewPassword = null;
    target.toolbar = null;
  }
}
