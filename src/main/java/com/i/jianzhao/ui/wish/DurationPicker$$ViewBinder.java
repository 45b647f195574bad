/*
 * Sets startView and endView on the target from source in bind and resets both to null in unbind,
 * so the picker may use its two wheels only between those calls.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

/**
 * Binds both wheels of the duration picker; each id is required in modal_duration_picker.
 */
public class DurationPicker$$ViewBinder<T extends com.i.jianzhao.ui.wish.DurationPicker> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each description names its field, so a missing id is reported by field name.
    view = finder.findRequiredView(source, R.id.product_wheel_start, "field 'startView'");
    target.startView = finder.castView(view, R.id.product_wheel_start, "field 'startView'");
    view = finder.findRequiredView(source, R.id.product_wheel_end, "field 'endView'");
    target.endView = finder.castView(view, R.id.product_wheel_end, "field 'endView'");
  }

  @Override public void unbind(T target) {
    target.startView = null;
    target.endView = null;
  }
}
