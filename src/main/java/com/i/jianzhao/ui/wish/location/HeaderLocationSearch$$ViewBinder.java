/*
 * Fills the header's locationTitle field from its view, found by id. unbind sets it back to null.
 */
package com.i.jianzhao.ui.wish.location;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class HeaderLocationSearch$$ViewBinder<T extends HeaderLocationSearch> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_title, "field 'locationTitle'");
    target.locationTitle = finder.castView(view, R.id.location_title, "field 'locationTitle'");
  }

  @Override public void unbind(T target) {
    target.locationTitle = null;
  }
}
