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

public class RegisterActivity$$ViewBinder<T extends com.i.jianzhao.ui.author.RegisterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493107, "field 'btnSendCode' and method 'sendCode'");
    target.btnSendCode = finder.castView(view, 2131493107, "field 'btnSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.editPhone = finder.castView(finder.findRequiredView(source, 2131492982, "field 'editPhone'"), 2131492982, "field 'editPhone'");
    target.editPassword = finder.castView(finder.findRequiredView(source, 2131493096, "field 'editPassword'"), 2131493096, "field 'editPassword'");
    target.verifyCodeContent = finder.castView(finder.findRequiredView(source, 2131492985, "field 'verifyCodeContent'"), 2131492985, "field 'verifyCodeContent'");
    view = finder.findRequiredView(source, 2131493109, "field 'verifyFailTipsView' and method 'openCIA'");
    target.verifyFailTipsView = finder.castView(view, 2131493109, "field 'verifyFailTipsView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCIA();
      }
    });
    target.editVerify = finder.castView(finder.findRequiredView(source, 2131492986, "field 'editVerify'"), 2131492986, "field 'editVerify'");
    target.baseToolBar = finder.castView(finder.findRequiredView(source, 2131492968, "field 'baseToolBar'"), 2131492968, "field 'baseToolBar'");
    view = finder.findRequiredView(source, 2131492967, "field 'confirmView' and method 'confirm'");
    target.confirmView = finder.castView(view, 2131492967, "field 'confirmView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, 2131493110, "field 'agreeTextView' and method 'openAgreement'");
    target.agreeTextView = finder.castView(view, 2131493110, "field 'agreeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAgreement();
      }
    });
    target.progressWheel = finder.castView(finder.findRequiredView(source, 2131493108, "field 'progressWheel'"), 2131493108, "field 'progressWheel'");
    view = finder.findRequiredView(source, 2131493097, "field 'viewPassword' and method 'viewPassword'");
    target.viewPassword = finder.castView(view, 2131493097, "field 'viewPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPassword();
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, 2131493020, "field 'toolbar'"), 2131493020, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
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
