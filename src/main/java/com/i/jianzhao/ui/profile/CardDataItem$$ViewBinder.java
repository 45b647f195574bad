/*
 * Binds CardDataItem's three TextView fields by resource id in bind and sets them to null in
 * unbind. If a required view is missing, the finder fails instead of leaving a field null.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.i.jianzhao.R;

public class CardDataItem$$ViewBinder<T extends com.i.jianzhao.ui.profile.CardDataItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up first and then cast to TextView, one after another; the quoted name
   * only labels the finder's messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'textView'");
    target.textView = finder.<TextView>castView(view, R.id.title, "field 'textView'");
    view = finder.findRequiredView(source, R.id.count_view, "field 'countView'");
    target.countView = finder.<TextView>castView(view, R.id.count_view, "field 'countView'");
    view = finder.findRequiredView(source, R.id.right_icon_view, "field 'rightIconView'");
    target.rightIconView = finder.<TextView>castView(view, R.id.right_icon_view, "field 'rightIconView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.countView = null;
    target.rightIconView = null;
  }
}
