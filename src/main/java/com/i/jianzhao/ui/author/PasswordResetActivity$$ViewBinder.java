/*
 * Connects the password reset screen's layout to its activity. bind looks up each required view by
 * id in the given source and casts it into the matching field of the target. For four of those
 * views it also attaches a click listener that calls a target method. unbind clears the same
 * eleven fields that bind filled, so it only makes sense after bind has run.
 */
package com.i.jianzhao.ui.author;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class PasswordResetActivity$$ViewBinder<T extends PasswordResetActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // One local is reused for each lookup, so every setOnClickListener call below attaches to
        // the view found just before it.
        View view;
        // findRequiredView fails with the quoted description if the id is not in the source, so
        // each bound view must exist in the layout. The description names both the field and the
        // click method tied to this view.
        view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'sendCode'");
        target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
        // The debouncing listener filters rapid repeat clicks before forwarding to
        // target.sendCode. target is final so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCode();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
        target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
        view = finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'");
        target.editVerify = finder.castView(view, R.id.edit_verify, "field 'editVerify'");
        view = finder.findRequiredView(source, R.id.baseToolBar, "field 'baseToolBar'");
        target.baseToolBar = finder.castView(view, R.id.baseToolBar, "field 'baseToolBar'");
        view = finder.findRequiredView(source, R.id.verify_code_content, "field 'verifyCodeContent'");
        target.verifyCodeContent = finder.castView(view, R.id.verify_code_content, "field 'verifyCodeContent'");
        view = finder.findRequiredView(source, R.id.verify_fail_tips, "field 'verifyFailTipsView' and method 'openCIA'");
        target.verifyFailTipsView = finder.castView(view, R.id.verify_fail_tips, "field 'verifyFailTipsView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCIA();
            }
        });
        view = finder.findRequiredView(source, R.id.confirm, "field 'confirmView' and method 'confirm'");
        target.confirmView = finder.castView(view, R.id.confirm, "field 'confirmView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = finder.findRequiredView(source, R.id.view_password, "field 'viewPassword' and method 'viewPassword'");
        target.viewPassword = finder.castView(view, R.id.view_password, "field 'viewPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewPassword();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.progressWheel, "field 'progressWheel'");
        target.progressWheel = finder.castView(view, R.id.progressWheel, "field 'progressWheel'");
    }
    
    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listeners set in bind stay on the views and
        // still reference the target.
        target.btnSendCode = null;
        target.editPhone = null;
        target.editPassword = null;
        target.editVerify = null;
        target.baseToolBar = null;
        target.verifyCodeContent = null;
        target.verifyFailTipsView = null;
        target.confirmView = null;
        target.viewPassword = null;
        target.toolbar = null;
        target.progressWheel = null;
    }
}
