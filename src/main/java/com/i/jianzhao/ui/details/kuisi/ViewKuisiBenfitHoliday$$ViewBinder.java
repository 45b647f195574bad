/*
 * Binds the two TextViews of a ViewKuisiBenfitHoliday: the view with id count_day_view goes to
 * countDayView and the view with id year_bonus_view goes to yearRewardView. findRequiredView
 * throws a message naming the field when either view is missing, so both must exist in source.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ViewKuisiBenfitHoliday$$ViewBinder<T extends com.i.jianzhao.ui.details.kuisi.ViewKuisiBenfitHoliday> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.countDayView = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.count_day_view, "field 'countDayView'"), R.id.count_day_view, "field 'countDayView'");
        target.yearRewardView = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.year_bonus_view, "field 'yearRewardView'"), R.id.year_bonus_view, "field 'yearRewardView'");
    }

    /**
     * Clearing both fields drops the target's references to its views.
     */
    @Override public void unbind(T target) {
        target.countDayView = null;
        target.yearRewardView = null;
    }
}
