/*
 * Binds the login screen's views to the activity's fields and sends their clicks to its methods.
 * bind looks up each view by id in source, casts it to the field's type and stores it. Views with
 * a handler also get a debouncing click listener that calls the matching method on target. Three
 * views are wired for clicks only and are never stored. unbind clears just the stored fields.
 */
package com.i.jianzhao.ui.author;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;
import com.i.jianzhao.R;

public class UserLoginActivity$$ViewBinder<T extends UserLoginActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, so a layout lacking any of
        // these views fails at bind time; the quoted text names the field or method in that error.
        view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
        // castView casts to the declared field type, and a view of another type fails with an
        // error naming the field.
        target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
        view = finder.findRequiredView(source, R.id.avatar_view, "field 'avatarView'");
        target.avatarView = finder.castView(view, R.id.avatar_view, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.default_number, "field 'defaultNumber'");
        target.defaultNumber = finder.castView(view, R.id.default_number, "field 'defaultNumber'");
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'close'");
        target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
        // A DebouncingOnClickListener ignores further clicks on any debouncing listener until its
        // posted re-enable runs, so a fast double tap calls close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.close();
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_view, "field 'confirmView' and method 'confirm'");
        target.confirmView = finder.castView(view, R.id.confirm_view, "field 'confirmView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.confirm();
            }
        });
        view = finder.findRequiredView(source, R.id.view_password, "field 'viewPassword' and method 'viewPassword'");
        target.viewPassword = finder.castView(view, R.id.view_password, "field 'viewPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.viewPassword();
            }
        });
        // Only a listener is attached here, with no field, so unbind has nothing to clear for this
        // view.
        view = finder.findRequiredView(source, R.id.register, "method 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.register();
            }
        });
        view = finder.findRequiredView(source, R.id.login_new, "method 'loginNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.loginNew();
            }
        });
        view = finder.findRequiredView(source, R.id.forget_password, "method 'forgetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.forgetPassword();
            }
        });
    }

    /**
     * Only the stored fields are nulled; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.editPassword = null;
        target.avatarView = null;
        target.defaultNumber = null;
        target.titleView = null;
        target.btnClose = null;
        target.confirmView = null;
        target.viewPassword = null;
    }
}
