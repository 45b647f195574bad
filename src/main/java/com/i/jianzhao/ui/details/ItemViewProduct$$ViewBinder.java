/*
 * Looks up the required logo and name views of an ItemViewProduct by id and stores them in its
 * fields. Unbind clears both fields.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import com.i.jianzhao.R;

public class ItemViewProduct$$ViewBinder<T extends ItemViewProduct> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.logo_image, "field 'logoImageView'");
		target.logoImageView = finder.castView(view, R.id.logo_image, "field 'logoImageView'");
		// The view with id nameTextView goes into a field called textView.
		view = finder.findRequiredView(source, R.id.nameTextView, "field 'textView'");
		target.textView = finder.castView(view, R.id.nameTextView, "field 'textView'");
	}

	/**
	 * Nulling these fields detaches the target from its views.
	 */
	@Override public void unbind(T target) {
		target.logoImageView = null;
		target.textView = null;
	}
}
