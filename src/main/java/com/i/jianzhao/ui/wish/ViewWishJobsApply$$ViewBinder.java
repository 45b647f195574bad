/*
 * Fills six fields of a ViewWishJobsApply from source in bind and nulls the same six in unbind.
 * Ids and field names match one to one. After unbind every one of them is null again, so code that
 * runs later, such as a callback that fires after the view is gone, must not rely on them.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

/**
 * Binds the views of view_wish_apply that the countdown animates; every id is required.
 */
public class ViewWishJobsApply$$ViewBinder<T extends com.i.jianzhao.ui.wish.ViewWishJobsApply> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // castView casts each view to the field's declared type, so changing a view's class in the
    // layout but not the field makes binding fail here.
    view = finder.findRequiredView(source, R.id.sendList, "field 'sendList'");
    target.sendList = finder.castView(view, R.id.sendList, "field 'sendList'");
    view = finder.findRequiredView(source, R.id.circleProgress, "field 'circleProgress'");
    target.circleProgress = finder.castView(view, R.id.circleProgress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.groupView, "field 'groupView'");
    target.groupView = finder.castView(view, R.id.groupView, "field 'groupView'");
    view = finder.findRequiredView(source, R.id.fadeContentView, "field 'fadeContentView'");
    target.fadeContentView = finder.castView(view, R.id.fadeContentView, "field 'fadeContentView'");
    view = finder.findRequiredView(source, R.id.planeView, "field 'planeView'");
    target.planeView = finder.castView(view, R.id.planeView, "field 'planeView'");
    view = finder.findRequiredView(source, R.id.textSendView, "field 'textSendView'");
    target.textSendView = finder.castView(view, R.id.textSendView, "field 'textSendView'");
  }

  /**
   * Clears the fields in the order they were bound; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.sendList = null;
    target.circleProgress = null;
    target.groupView = null;
    target.fadeContentView = null;
    target.planeView = null;
    target.textSendView = null;
  }
}
