/*
 * Looks up the three text views a ViewKuisiBenefitBasic needs inside source and stores them in the
 * target's fields, then clears them again on unbind. bind must run before the target's bindItem
 * touches those fields.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ViewKuisiBenefitBasic$$ViewBinder<T extends com.i.jianzhao.ui.details.kuisi.ViewKuisiBenefitBasic> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.salaryTextView = finder.castView((View) finder.findRequiredView(source, R.id.salary_text_view, "field 'salaryTextView'"), R.id.salary_text_view, "field 'salaryTextView'");
        target.benefitCountView = finder.castView((View) finder.findRequiredView(source, R.id.benefit_count_view, "field 'benefitCountView'"), R.id.benefit_count_view, "field 'benefitCountView'");
        target.holidayView = finder.castView((View) finder.findRequiredView(source, R.id.holiday_view, "field 'holidayView'"), R.id.holiday_view, "field 'holidayView'");
    }

    /**
     * Nulling the fields lets the target stop holding its views; a bindItem call after this would
     * hit null fields.
     */
    @Override public void unbind(T target) {
        target.salaryTextView = null;
        target.benefitCountView = null;
        target.holidayView = null;
    }
}
