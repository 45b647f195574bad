package com.i.jianzhao.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the card's three text views; findRequiredView throws, naming the field, if a child ID is
 * missing from the card layout.
 */
public class CardDataItem$$ViewBinder<T extends com.i.jianzhao.ui.profile.CardDataItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492932, "field 'textView'");
    target.textView = finder.<TextView>castView(view, 2131492932, "field 'textView'");
    view = finder.findRequiredView(source, 2131493140, "field 'countView'");
    target.countView = finder.<TextView>castView(view, 2131493140, "field 'countView'");
    view = finder.findRequiredView(source, 2131493141, "field 'rightIconView'");
    target.rightIconView = finder.<TextView>castView(view, 2131493141, "field 'rightIconView'");
  }

  @Override public void unbind(T target) {
    // Drops the references on unbind.
    target.textView = null;
    target.countView = null;
    target.rightIconView = null;
  }
}
