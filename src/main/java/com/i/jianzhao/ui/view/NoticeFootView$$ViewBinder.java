/*
 * Binds NoticeFootView's child views by id for ButterKnife and clears them again. bind finds each
 * id with findRequiredView, whose message names the target field, and casts it with castView,
 * except for the two plain View spacers, which are assigned directly. unbind sets all seven fields
 * back to null.
 */
package com.i.jianzhao.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class NoticeFootView$$ViewBinder<T extends NoticeFootView> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches; every lookup is required, so a missing id makes the
   * bind fail.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_image_view, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.m_image_view, "field 'mImageView'");
    view = (View) finder.findRequiredView(source, R.id.m_msg_line1, "field 'mMsgLine1'");
    target.mMsgLine1 = finder.castView(view, R.id.m_msg_line1, "field 'mMsgLine1'");
    view = (View) finder.findRequiredView(source, R.id.m_msg_line2, "field 'mMsgLine2'");
    target.mMsgLine2 = finder.castView(view, R.id.m_msg_line2, "field 'mMsgLine2'");
    view = (View) finder.findRequiredView(source, R.id.loading, "field 'mLoadingBar'");
    target.mLoadingBar = finder.castView(view, R.id.loading, "field 'mLoadingBar'");
    view = (View) finder.findRequiredView(source, R.id.m_action_button, "field 'mActionButton'");
    target.mActionButton = finder.castView(view, R.id.m_action_button, "field 'mActionButton'");
    view = (View) finder.findRequiredView(source, R.id.m_header_blank, "field 'mHeaderBlank'");
    target.mHeaderBlank = view;
    view = (View) finder.findRequiredView(source, R.id.m_foot_blank, "field 'mFootBlank'");
    target.mFootBlank = view;
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mMsgLine1 = null;
    target.mMsgLine2 = null;
    target.mLoadingBar = null;
    target.mActionButton = null;
    target.mHeaderBlank = null;
    target.mFootBlank = null;
  }
}
