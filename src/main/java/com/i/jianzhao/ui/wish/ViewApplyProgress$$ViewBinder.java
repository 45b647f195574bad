package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds twelve fields. findRequiredView throws when an id is absent from the layout, and castView
 * fails when the view's type does not match the field.
 */
public class ViewApplyProgress$$ViewBinder<T extends com.i.jianzhao.ui.wish.ViewApplyProgress> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493354, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131493354, "field 'progressBar'");
    view = finder.findRequiredView(source, 2131493043, "field 'btnSend'");
    target.btnSend = finder.castView(view, 2131493043, "field 'btnSend'");
    view = finder.findRequiredView(source, 2131493355, "field 'btnView'");
    target.btnView = finder.castView(view, 2131493355, "field 'btnView'");
    view = finder.findRequiredView(source, 2131493021, "field 'btnSave'");
    target.btnSave = finder.castView(view, 2131493021, "field 'btnSave'");
    view = finder.findRequiredView(source, 2131493358, "field 'btnInvite'");
    target.btnInvite = finder.castView(view, 2131493358, "field 'btnInvite'");
    view = finder.findRequiredView(source, 2131493359, "field 'textSend'");
    target.textSend = finder.castView(view, 2131493359, "field 'textSend'");
    view = finder.findRequiredView(source, 2131493306, "field 'textView'");
    target.textView = finder.castView(view, 2131493306, "field 'textView'");
    view = finder.findRequiredView(source, 2131493362, "field 'textSave'");
    target.textSave = finder.castView(view, 2131493362, "field 'textSave'");
    view = finder.findRequiredView(source, 2131493364, "field 'textInvite'");
    target.textInvite = finder.castView(view, 2131493364, "field 'textInvite'");
    view = finder.findRequiredView(source, 2131493357, "field 'lineSave'");
    target.lineSave = finder.castView(view, 2131493357, "field 'lineSave'");
    view = finder.findRequiredView(source, 2131493363, "field 'lineSave1'");
    target.lineSave1 = finder.castView(view, 2131493363, "field 'lineSave1'");
    view = finder.findRequiredView(source, 2131493091, "field 'progressContentView'");
    target.progressContentView = finder.castView(view, 2131493091, "field 'progressContentView'");
  }

  /**
   * After unbind every field is null, so later calls such as setDelivery or addProgress throw
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.btnSend = null;
    target.btnView = null;
    target.btnSave = null;
    target.btnInvite = null;
    target.textSend = null;
    target.textView = null;
    target.textSave = null;
    target.textInvite = null;
    target.lineSave = null;
    target.lineSave1 = null;
    target.progressContentView = null;
  }
}
