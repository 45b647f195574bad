/*
 * Binds the title text and check-mark image of a CheckableItemView by resource id and clears them
 * again on unbind. Both views are required, so binding fails if the layout lacks either id.
 */
package com.i.jianzhao.ui.view.dropWindow;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class CheckableItemView$$ViewBinder<T extends CheckableItemView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        // Writes straight into the target's fields, which therefore must not be private and must
        // share this package.
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released after unbinding.
        target.titleView = null;
        target.checkBox = null;
    }
}
