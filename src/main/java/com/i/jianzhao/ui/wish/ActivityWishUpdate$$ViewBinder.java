/*
 * Connects the target's view fields to the views found in source and clears them again: the fields
 * hold views only between bind and unbind, and are null before the first and after the second.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

/**
 * Binds the action bar, the wish text input and its character count of activity_wish_update.
 */
public class ActivityWishUpdate$$ViewBinder<T extends ActivityWishUpdate> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is absent, naming the field in that failure, and
    // castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.actionBar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.actionBar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.content_input, "field 'contentInput'");
    target.contentInput = finder.castView(view, R.id.content_input, "field 'contentInput'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCountView'");
    target.textCountView = finder.castView(view, R.id.text_count, "field 'textCountView'");
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.contentInput = null;
    target.textCountView = null;
  }
}
