/*
 * Connects an ItemViewSimple to its layout by storing the title and content text views found under
 * their ids, and clears both fields again on unbind.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ItemViewSimple$$ViewBinder<T extends ItemViewSimple> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.tv_content, "field 'contentView'");
    }

    /**
     * After unbind both fields are null, so setContent must not be called on the target again.
     */
    @Override public void unbind(T target) {
        target.titleView = null;
        target.contentView = null;
    }
}
