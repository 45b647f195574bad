/*
 * Binds ItemViewAdCompany's image, text and countdown time fields from the source view and clears
 * them on unbind.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewAdCompany$$ViewBinder<T extends ItemViewAdCompany> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // These lookups are required and fail when an id is missing; castView casts each view to
        // its field's type, including the countdown view.
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.text_view, "field 'textView'"), R.id.text_view, "field 'textView'");
        target.textViewTime = finder.castView((View) finder.findRequiredView(source, R.id.text_view_time, "field 'textViewTime'"), R.id.text_view_time, "field 'textViewTime'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null releases the view references held by the target.
        target.imageView = null;
        target.textView = null;
        target.textViewTime = null;
    }
}
