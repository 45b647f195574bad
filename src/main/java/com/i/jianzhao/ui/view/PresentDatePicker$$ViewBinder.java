/*
 * Binds the picker and to-now label from the inflated layout into a PresentDatePicker: bind finds
 * each view by id in the source, failing when it is absent, and casts it into the target's field.
 */
package com.i.jianzhao.ui.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class PresentDatePicker$$ViewBinder<T extends PresentDatePicker> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.picker, "field 'picker'");
        target.picker = finder.castView(view, R.id.picker, "field 'picker'");
        view = finder.findRequiredView(source, R.id.to_now_view, "field 'toNowView'");
        target.toNowView = finder.castView(view, R.id.to_now_view, "field 'toNowView'");
    }

    /**
     * Drops both references so the views can be released once the target is unbound.
     */
    @Override public void unbind(T target) {
        target.picker = null;
        target.toNowView = null;
    }
}
