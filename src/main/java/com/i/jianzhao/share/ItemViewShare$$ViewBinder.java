/*
 * ButterKnife view binder for ItemViewShare. bind looks up two required child views by id and
 * casts them into iconView and titleView, and a missing view makes findRequiredView throw. unbind
 * clears both fields back to null.
 */
package com.i.jianzhao.share;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewShare$$ViewBinder<T extends ItemViewShare> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.image, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.iconView = null;
    target.titleView = null;
  }
}
