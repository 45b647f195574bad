package com.i.jianzhao.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NoticeFootView$$ViewBinder<T extends NoticeFootView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the bound layout. findRequiredView fails otherwise, and its message
    // names the field.
    view = (View) finder.findRequiredView(source, 2131493132, "field 'mImageView'");
    target.mImageView = finder.castView(view, 2131493132, "field 'mImageView'");
    view = (View) finder.findRequiredView(source, 2131493133, "field 'mMsgLine1'");
    target.mMsgLine1 = finder.castView(view, 2131493133, "field 'mMsgLine1'");
    view = (View) finder.findRequiredView(source, 2131493134, "field 'mMsgLine2'");
    target.mMsgLine2 = finder.castView(view, 2131493134, "field 'mMsgLine2'");
    view = (View) finder.findRequiredView(source, 2131493137, "field 'mLoadingBar'");
    target.mLoadingBar = finder.castView(view, 2131493137, "field 'mLoadingBar'");
    view = (View) finder.findRequiredView(source, 2131493135, "field 'mActionButton'");
    target.mActionButton = finder.castView(view, 2131493135, "field 'mActionButton'");
    // The two spacer fields are plain Views, so they are assigned without a cast.
    view = (View) finder.findRequiredView(source, 2131493131, "field 'mHeaderBlank'");
    target.mHeaderBlank = view;
    view = (View) finder.findRequiredView(source, 2131493136, "field 'mFootBlank'");
    target.mFootBlank = view;
  }

  /**
   * After unbind, every bound field is null, so the view's setters must not be called again.
   */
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
