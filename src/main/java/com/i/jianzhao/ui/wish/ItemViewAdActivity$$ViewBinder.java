/*
 * Binds ItemViewAdActivity's image, title and subtitle fields to views found in the source, then
 * sets all three to null on unbind.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewAdActivity$$ViewBinder<T extends ItemViewAdActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // Each lookup is required, so a missing id fails the bind with the field name in the
        // message; each view is cast to its field's declared type.
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
        target.textTitleView = finder.castView((View) finder.findRequiredView(source, R.id.text_title_view, "field 'textTitleView'"), R.id.text_title_view, "field 'textTitleView'");
        target.textSubTitleView = finder.castView((View) finder.findRequiredView(source, R.id.sub_title_view, "field 'textSubTitleView'"), R.id.sub_title_view, "field 'textSubTitleView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields keeps the target from holding views after unbind.
        target.imageView = null;
        target.textTitleView = null;
        target.textSubTitleView = null;
    }
}
