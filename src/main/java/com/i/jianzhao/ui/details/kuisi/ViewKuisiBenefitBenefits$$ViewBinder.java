/*
 * Finds the FlowLayout under the list_view id in source and stores it in
 * ViewKuisiBenefitBenefits.flowLayout. findRequiredView raises an error naming the field if the
 * view is absent, and unbind clears the reference.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.core.ui.flow.FlowLayout;
import com.i.jianzhao.R;

public class ViewKuisiBenefitBenefits$$ViewBinder<T extends com.i.jianzhao.ui.details.kuisi.ViewKuisiBenefitBenefits> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.flowLayout = finder.<FlowLayout>castView((View) finder.findRequiredView(source, R.id.list_view, "field 'flowLayout'"), R.id.list_view, "field 'flowLayout'");
    }

    @Override public void unbind(T target) {
        target.flowLayout = null;
    }
}
