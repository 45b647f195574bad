/*
 * Connects ItemViewAd's image field to a view found in the source and clears it again on unbind.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewAd$$ViewBinder<T extends ItemViewAd> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is absent, and
        // castView casts the result to the field's type.
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference on unbind lets the view be released along with its layout.
        target.imageView = null;
    }
}
