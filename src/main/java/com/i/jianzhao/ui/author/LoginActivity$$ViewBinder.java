/*
 * Wires LoginActivity's views and click handlers to the inflated layout. bind looks each id up in
 * source, casts the view into the target's field, and attaches debouncing click listeners that
 * call the target's methods. unbind sets the view fields back to null.
 */
package com.i.jianzhao.ui.author;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from source, findRequiredView fails with the quoted description, so
        // every id here must exist in the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
        target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
        // view_password is both stored and clickable, so one lookup serves both the field and the
        // listener.
        view = finder.findRequiredView(source, R.id.view_password, "field 'viewPassword' and method 'viewPassword'");
        target.viewPassword = finder.castView(view, R.id.view_password, "field 'viewPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewPassword();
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
        // forget_password has only a click handler, and no field keeps this view.
        view = finder.findRequiredView(source, R.id.forget_password, "method 'forgetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetPassword();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five fields are nulled here; the listeners set in bind are not removed.
        target.toolbar = null;
        target.editPhone = null;
        target.editPassword = null;
        target.viewPassword = null;
        target.confirmView = null;
    }
}
