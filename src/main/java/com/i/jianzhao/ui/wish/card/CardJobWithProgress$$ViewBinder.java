/*
 * Connects a CardJobWithProgress to its layout. bind finds the show-more button, the inner job
 * card and the progress view by id, stores them on target and wires the button's clicks. unbind
 * clears the three fields.
 */
package com.i.jianzhao.ui.wish.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class CardJobWithProgress$$ViewBinder<T extends CardJobWithProgress> implements
		ViewBinder<T> {
	@Override
	public void bind(Finder finder, final T target, Object source) {
		// One lookup serves both the field and the click handler, so a missing button fails with a
		// message naming both.
		View view1 = finder.findRequiredView(source, R.id.btn_show_more,
				"field 'btnShowMore' and method 'showMore'");
		target.btnShowMore = finder.castView(view1, R.id.btn_show_more, "field 'btnShowMore'");
		// The debouncing listener ignores further clicks until it re-enables itself on the main
		// thread, so a rapid double tap reaches showMore once.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.showMore();
			}
		});
		target.cardJobView = finder.castView(
				finder.findRequiredView(source, R.id.cardJobView, "field 'cardJobView'"),
				R.id.cardJobView, "field 'cardJobView'");
		target.progressView = finder.castView(finder.findRequiredView(source,
				R.id.progressView, "field 'progressView'"), R.id.progressView,
				"field 'progressView'");
	}

	@Override
	public void unbind(T target) {
		target.btnShowMore = null;
		target.cardJobView = null;
		target.progressView = null;
	}
}
