/*
 * Looks up the required avatar, name and comment views of an ItemViewJobComment by id and stores
 * them in its fields. Unbind nulls all three.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import com.i.jianzhao.R;

public class ItemViewJobComment$$ViewBinder<T extends ItemViewJobComment> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Ids here are camelCase and match the field names directly, so each description string
		// repeats the id.
		view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'");
		target.avatarView = finder.castView(view, R.id.avatarView, "field 'avatarView'");
		view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
		target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
		view = finder.findRequiredView(source, R.id.commentTextView, "field 'commentTextView'");
		target.commentTextView = finder.castView(view, R.id.commentTextView, "field 'commentTextView'");
	}

	/**
	 * After unbind the target no longer holds its child views until bind runs again.
	 */
	@Override public void unbind(T target) {
		target.avatarView = null;
		target.nameTextView = null;
		target.commentTextView = null;
	}
}
