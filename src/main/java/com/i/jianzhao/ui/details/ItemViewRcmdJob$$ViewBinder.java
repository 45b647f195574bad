/*
 * Wires an ItemViewRcmdJob to its layout. bind finds the card view and the two clickable views in
 * the source and stores the card in the target's field. It routes clicks on the other two views to
 * the target's notLike and apply methods, and unbind clears the stored field.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class ItemViewRcmdJob$$ViewBinder<T extends ItemViewRcmdJob> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required, so the layout must define card_job_view, img_not_like and
        // btn_apply.
        view = finder.findRequiredView(source, R.id.card_job_view, "field 'cardJobView'");
        target.cardJobView = finder.castView(view, R.id.card_job_view, "field 'cardJobView'");
        view = finder.findRequiredView(source, R.id.img_not_like, "method 'notLike'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.notLike();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_apply, "method 'apply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.apply();
            }
        });
    }

    /**
     * Only the field is cleared; the two click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.cardJobView = null;
    }
}
