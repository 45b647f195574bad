/*
 * ButterKnife binder that fills CardProfileItemView's three fields from the views with ids title,
 * image and countTextView, and clears them again on unbind.
 */
package com.i.jianzhao.ui.view;

import android.view.View;

import com.i.jianzhao.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CardProfileItemView$$ViewBinder<T extends CardProfileItemView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView throws with the field name in the message if the id is absent, and
        // castView casts the view to the field's type.
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'");
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
        target.countTextView = finder.castView((View) finder.findRequiredView(source, R.id.countTextView, "field 'countTextView'"), R.id.countTextView, "field 'countTextView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references held by the target.
        target.titleView = null;
        target.imageView = null;
        target.countTextView = null;
    }
}
