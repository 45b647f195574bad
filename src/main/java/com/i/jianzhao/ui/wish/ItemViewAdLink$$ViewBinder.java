/*
 * Binds ItemViewAdLink's countdown time field from the source view and clears it on unbind.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewAdLink$$ViewBinder<T extends ItemViewAdLink> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // This lookup is required, so binding fails with the field name if the id is absent.
        target.textViewTime = finder.castView((View) finder.findRequiredView(source, R.id.text_view_time, "field 'textViewTime'"), R.id.text_view_time, "field 'textViewTime'");
    }

    @Override
    public void unbind(T target) {
        target.textViewTime = null;
    }
}
