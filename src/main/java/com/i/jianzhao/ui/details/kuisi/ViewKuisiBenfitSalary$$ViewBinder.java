/*
 * Binds the four TextViews a ViewKuisiBenfitSalary reads in bindItem, looking each one up by id in
 * source and casting it to TextView. The view with id year_bonus_view goes to yearBonusView, and
 * the season, month and publish-time views go to fields of matching names.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ViewKuisiBenfitSalary$$ViewBinder<T extends com.i.jianzhao.ui.details.kuisi.ViewKuisiBenfitSalary> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        // Each findRequiredView call throws with the field name in its message if the id is
        // absent, so all four views must be present in source.
        target.yearBonusView = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.year_bonus_view, "field 'yearBonusView'"), R.id.year_bonus_view, "field 'yearBonusView'");
        target.seasonBonusView = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.season_bonus_view, "field 'seasonBonusView'"), R.id.season_bonus_view, "field 'seasonBonusView'");
        target.monthBonusView = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.month_bonus_view, "field 'monthBonusView'"), R.id.month_bonus_view, "field 'monthBonusView'");
        target.bonusPublishTextView = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.bonus_publish_text_view, "field 'bonusPublishTextView'"), R.id.bonus_publish_text_view, "field 'bonusPublishTextView'");
    }

    /**
     * Clearing all four fields drops the target's references to its views.
     */
    @Override public void unbind(T target) {
        target.yearBonusView = null;
        target.seasonBonusView = null;
        target.monthBonusView = null;
        target.bonusPublishTextView = null;
    }
}
