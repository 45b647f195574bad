/*
 * Connects an ItemViewUserExp to five required child views, four text views and a header layout.
 * Each is looked up in the source by id and cast to its field's type, and unbind sets the same
 * five fields to null.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.i.jianzhao.R;

public class ItemViewUserExp$$ViewBinder<T extends com.i.jianzhao.ui.profile.ItemViewUserExp> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The title field is looked up under the id title. If any id here is missing, findRequiredView
    // fails and names the quoted field.
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'");
    target.subTitleView = finder.castView((View) finder.findRequiredView(source, R.id.sub_title_view, "field 'subTitleView'"), R.id.sub_title_view, "field 'subTitleView'");
    target.descView = finder.castView((View) finder.findRequiredView(source, R.id.desc_view, "field 'descView'"), R.id.desc_view, "field 'descView'");
    target.durationView = finder.castView((View) finder.findRequiredView(source, R.id.duration_view, "field 'durationView'"), R.id.duration_view, "field 'durationView'");
    target.headerView = finder.castView((View) finder.findRequiredView(source, R.id.header_view, "field 'headerView'"), R.id.header_view, "field 'headerView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.subTitleView = null;
    target.descView = null;
    target.durationView = null;
    target.headerView = null;
  }
}
