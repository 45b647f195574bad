/*
 * Looks up the required horizontal list and text view of an ImagesItemView by id, then clears both
 * fields on unbind.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import com.i.jianzhao.R;

public class ImagesItemView$$ViewBinder<T extends ImagesItemView> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
		target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
		view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
		target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
	}

	/**
	 * Clearing the fields releases the target's references to the bound views.
	 */
	@Override public void unbind(T target) {
		target.listView = null;
		target.textView = null;
	}
}
