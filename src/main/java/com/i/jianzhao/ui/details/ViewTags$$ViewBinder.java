/*
 * Wires a ViewTags to its title, tag container and add button by resource id, and routes clicks on
 * the add button to the target's addTag; unbind clears all three fields.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class ViewTags$$ViewBinder<T extends ViewTags> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.tv_edit_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.tag_view, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.tag_view, "field 'tagView'");
    // The description names both the field and the click method, so a missing button id reports
    // both uses in its error.
    view = finder.findRequiredView(source, R.id.btn_tag_add, "field 'btnTagAdd' and method 'addTag'");
    target.btnTagAdd = finder.castView(view, R.id.btn_tag_add, "field 'btnTagAdd'");
    // The debouncing listener drops clicks that arrive before it re-enables itself on the next
    // main-thread message, so a rapid double tap reaches addTag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.addTag();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.tagView = null;
    target.btnTagAdd = null;
  }
}
