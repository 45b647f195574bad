/*
 * Resolves the view with id text_view_item_benefit_view inside source, casts it to TextView and
 * stores it in ViewKuisiBenfitProbation.countTextView. unbind resets that field to null, and a
 * missing view makes bind throw.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ViewKuisiBenfitProbation$$ViewBinder<T extends com.i.jianzhao.ui.details.kuisi.ViewKuisiBenfitProbation> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.countTextView = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.text_view_item_benefit_view, "field 'countTextView'"), R.id.text_view_item_benefit_view, "field 'countTextView'");
    }

    @Override public void unbind(T target) {
        target.countTextView = null;
    }
}
