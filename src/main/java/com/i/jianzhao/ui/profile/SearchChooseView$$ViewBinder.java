/*
 * Binds the SearchChooseView's tagTextView field to the view with id tagTextView, and fails when
 * that view is absent; unbind sets the field back to null.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.i.jianzhao.R;

public class SearchChooseView$$ViewBinder<T extends SearchChooseView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tagTextView, "field 'tagTextView'");
        target.tagTextView = finder.castView(view, R.id.tagTextView, "field 'tagTextView'");
    }

    @Override public void unbind(T target) {
        target.tagTextView = null;
    }
}
