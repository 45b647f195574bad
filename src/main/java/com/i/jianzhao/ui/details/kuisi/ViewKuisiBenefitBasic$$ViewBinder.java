package com.i.jianzhao.ui.details.kuisi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewKuisiBenefitBasic$$ViewBinder<T extends com.i.jianzhao.ui.details.kuisi.ViewKuisiBenefitBasic> implements ViewBinder<T> {
    /**
     * Each field is looked up by resource id as a required view. If the layout lacks one, binding
     * fails instead of leaving the field null.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.salaryTextView = finder.castView((View) finder.findRequiredView(source, 2131493217, "field 'salaryTextView'"), 2131493217, "field 'salaryTextView'");
        target.benefitCountView = finder.castView((View) finder.findRequiredView(source, 2131493391, "field 'benefitCountView'"), 2131493391, "field 'benefitCountView'");
        target.holidayView = finder.castView((View) finder.findRequiredView(source, 2131493392, "field 'holidayView'"), 2131493392, "field 'holidayView'");
    }

    /**
     * Clears every view reference so the target keeps none after unbinding.
     */
    @Override public void unbind(T target) {
        target.salaryTextView = null;
        target.benefitCountView = null;
        target.holidayView = null;
    }
}
