/*
 * Connects a CardJobView to its inflated layout. bind looks up each of the five child views by id
 * under source, casts it to the field's type and stores it on target. unbind clears the same five
 * fields so the card no longer holds them.
 */
package com.i.jianzhao.ui.wish.card;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class CardJobView$$ViewBinder<T extends CardJobView> implements
		ViewBinder<T> {
	@Override
	public void bind(Finder finder, T target, Object source) {
		// findRequiredView fails with an error naming the field when the id is absent, so the
		// layout must contain all five of these ids.
		target.logoView = finder.castView(
				finder.findRequiredView(source, R.id.logoView, "field 'logoView'"),
				R.id.logoView, "field 'logoView'");
		target.jobTitleView = finder.castView(finder.findRequiredView(source,
				R.id.job_titleView, "field 'jobTitleView'"), R.id.job_titleView,
				"field 'jobTitleView'");
		target.updateTimeView = finder.castView(finder.findRequiredView(source,
				R.id.update_timeView, "field 'updateTimeView'"),
				R.id.update_timeView, "field 'updateTimeView'");
		target.jobDetailInfoView = finder.castView(finder.findRequiredView(source,
				R.id.job_detail_infoView, "field 'jobDetailInfoView'"),
				R.id.job_detail_infoView, "field 'jobDetailInfoView'");
		target.tagsTextView = finder.castView(finder.findRequiredView(source,
				R.id.tags_textView, "field 'tagsTextView'"), R.id.tags_textView,
				"field 'tagsTextView'");
	}

	@Override
	public void unbind(T target) {
		target.logoView = null;
		target.jobTitleView = null;
		target.updateTimeView = null;
		target.jobDetailInfoView = null;
		target.tagsTextView = null;
	}
}
