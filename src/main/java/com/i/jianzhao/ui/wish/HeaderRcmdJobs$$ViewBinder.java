/*
 * Binds the two text fields of HeaderRcmdJobs by id through ButterKnife, failing with the given
 * description if either view is missing; unbind nulls both.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class HeaderRcmdJobs$$ViewBinder<T extends HeaderRcmdJobs> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wish_content, "field 'wishContent'");
    target.wishContent = finder.castView(view, R.id.wish_content, "field 'wishContent'");
    view = finder.findRequiredView(source, R.id.wish_type, "field 'wishType'");
    target.wishType = finder.castView(view, R.id.wish_type, "field 'wishType'");
  }

  @Override
  public void unbind(T target) {
    target.wishContent = null;
    target.wishType = null;
  }
}
