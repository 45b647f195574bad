package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the image, brief text and countdown views by id. Each one is required, so a layout missing
 * any of them fails binding.
 */
public class ItemViewAdCompany$$ViewBinder<T extends ItemViewAdCompany> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.imageView = finder.castView((View) finder.findRequiredView(source, 2131492928, "field 'imageView'"), 2131492928, "field 'imageView'");
        target.textView = finder.castView((View) finder.findRequiredView(source, 2131493003, "field 'textView'"), 2131493003, "field 'textView'");
        target.textViewTime = finder.castView((View) finder.findRequiredView(source, 2131493296, "field 'textViewTime'"), 2131493296, "field 'textViewTime'");
    }

    @Override
    public void unbind(T target) {
        // References are cleared on unbind so the card stops holding its views.
        target.imageView = null;
        target.textView = null;
        target.textViewTime = null;
    }
}
