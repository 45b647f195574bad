/*
 * Fills in the three view fields of a FragmentTagCreate from a source. bind looks each view up by
 * its id, fails with the quoted field name when the view is missing, and casts it to the field's
 * type. unbind sets the same three fields to null, so the fragment stops holding views that are
 * gone.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.core.ui.flow.FlowLayout;
import com.i.jianzhao.ui.view.AutoWrapTagLayout;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;
import com.i.jianzhao.R;

public class FragmentTagCreate$$ViewBinder<T extends FragmentTagCreate> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_text_view, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.tag_text_view, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.present_actionbar, "field 'presentActionbar'");
    target.presentActionbar = finder.castView(view, R.id.present_actionbar, "field 'presentActionbar'");
  }

  @Override public void unbind(T target) {
    target.flowLayout = null;
    target.tagLayout = null;
    target.presentActionbar = null;
  }
}
