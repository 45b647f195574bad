/*
 * Looks up the two required child views of an ImageViewerView by id and stores them in its fields,
 * then clears those fields again on unbind.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import com.i.jianzhao.R;

public class ImageViewerView$$ViewBinder<T extends ImageViewerView> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the id is absent from the layout, and the quoted field name
		// identifies the missing view in that error.
		view = finder.findRequiredView(source, R.id.mCircleProgress, "field 'mCircleProgress'");
		target.mCircleProgress = finder.castView(view, R.id.mCircleProgress, "field 'mCircleProgress'");
		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
	}

	/**
	 * Setting the fields to null means the target no longer holds references to its child views.
	 */
	@Override public void unbind(T target) {
		target.mCircleProgress = null;
		target.imageView = null;
	}
}
