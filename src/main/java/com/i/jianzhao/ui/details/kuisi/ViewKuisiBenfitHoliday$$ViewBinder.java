package com.i.jianzhao.ui.details.kuisi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewKuisiBenfitHoliday$$ViewBinder<T extends com.i.jianzhao.ui.details.kuisi.ViewKuisiBenfitHoliday> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        // Both views are required, and binding fails if either id is absent from the layout.
        target.countDayView = finder.<TextView>castView((View) finder.findRequiredView(source, 2131493394, "field 'countDayView'"), 2131493394, "field 'countDayView'");
        target.yearRewardView = finder.<TextView>castView((View) finder.findRequiredView(source, 2131493395, "field 'yearRewardView'"), 2131493395, "field 'yearRewardView'");
    }

    @Override public void unbind(T target) {
        // Clears both references so the target keeps no views after unbinding.
        target.countDayView = null;
        target.yearRewardView = null;
    }
}
