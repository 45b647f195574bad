package com.i.jianzhao.ui.details.kuisi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewKuisiBenfitSalary$$ViewBinder<T extends com.i.jianzhao.ui.details.kuisi.ViewKuisiBenfitSalary> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        // All four views are required. yearBonusView uses the same layout id that
        // ViewKuisiBenfitHoliday binds as yearRewardView.
        target.yearBonusView = finder.<TextView>castView((View) finder.findRequiredView(source, 2131493395, "field 'yearBonusView'"), 2131493395, "field 'yearBonusView'");
        target.seasonBonusView = finder.<TextView>castView((View) finder.findRequiredView(source, 2131493397, "field 'seasonBonusView'"), 2131493397, "field 'seasonBonusView'");
        target.monthBonusView = finder.<TextView>castView((View) finder.findRequiredView(source, 2131493398, "field 'monthBonusView'"), 2131493398, "field 'monthBonusView'");
        target.bonusPublishTextView = finder.<TextView>castView((View) finder.findRequiredView(source, 2131493399, "field 'bonusPublishTextView'"), 2131493399, "field 'bonusPublishTextView'");
    }

    @Override public void unbind(T target) {
        // Clears all four references so the target keeps no views after unbinding.
        target.yearBonusView = null;
        target.seasonBonusView = null;
        target.monthBonusView = null;
        target.bonusPublishTextView = null;
    }
}
