/*
 * Binds the target's textView field to the view with id title and tagLayout to id tagLayout. Both
 * are required, so bind fails if either view is missing. Unbind sets both fields back to null.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.i.jianzhao.R;

public class ViewItemProfileTags$$ViewBinder<T extends ViewItemProfileTags> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'textView'");
        target.textView = finder.castView(view, R.id.title, "field 'textView'");
        view = finder.findRequiredView(source, R.id.tagLayout, "field 'tagLayout'");
        target.tagLayout = finder.castView(view, R.id.tagLayout, "field 'tagLayout'");
    }

    @Override public void unbind(T target) {
        target.textView = null;
        target.tagLayout = null;
    }
}
