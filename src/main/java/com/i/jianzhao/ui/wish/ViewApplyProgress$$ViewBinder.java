/*
 * Binds ViewApplyProgress's twelve view fields to views looked up by id in source: a progress bar,
 * four step icons, four step labels, two separator layouts and the content layout. Each lookup
 * uses findRequiredView, so a missing id fails binding rather than leaving a null field; unbind
 * clears all twelve.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ViewApplyProgress$$ViewBinder<T extends com.i.jianzhao.ui.wish.ViewApplyProgress> implements ViewBinder<T> {
  /**
   * Each step fetches the view by id, then castView converts it to the field's declared type; the
   * description string names the field in any failure message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // Icons for the send, view, save and invite steps, in that order.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.btn_view, "field 'btnView'");
    target.btnView = finder.castView(view, R.id.btn_view, "field 'btnView'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btnInvite'");
    target.btnInvite = finder.castView(view, R.id.btn_invite, "field 'btnInvite'");
    // Labels matching the four icons above; textView is the label for the view step.
    view = finder.findRequiredView(source, R.id.text_send, "field 'textSend'");
    target.textSend = finder.castView(view, R.id.text_send, "field 'textSend'");
    view = finder.findRequiredView(source, R.id.text_view_view_apply_progress, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view_view_apply_progress, "field 'textView'");
    view = finder.findRequiredView(source, R.id.text_save, "field 'textSave'");
    target.textSave = finder.castView(view, R.id.text_save, "field 'textSave'");
    view = finder.findRequiredView(source, R.id.text_invite, "field 'textInvite'");
    target.textInvite = finder.castView(view, R.id.text_invite, "field 'textInvite'");
    // Separator layouts that ViewApplyProgress hides or shows together with the save step.
    view = finder.findRequiredView(source, R.id.line_save, "field 'lineSave'");
    target.lineSave = finder.castView(view, R.id.line_save, "field 'lineSave'");
    view = finder.findRequiredView(source, R.id.line_save1, "field 'lineSave1'");
    target.lineSave1 = finder.castView(view, R.id.line_save1, "field 'lineSave1'");
    view = finder.findRequiredView(source, R.id.progress_content_view, "field 'progressContentView'");
    target.progressContentView = finder.castView(view, R.id.progress_content_view, "field 'progressContentView'");
  }

  /**
   * Drops every reference so the target no longer holds the views after unbinding.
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
