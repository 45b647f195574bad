/*
 * Looks up the required logo, title and info views of an ItemViewCompanySimpleList by id and
 * stores them in its fields. Unbind clears all three fields.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import com.i.jianzhao.R;

public class ItemViewCompanySimpleList$$ViewBinder<T extends ItemViewCompanySimpleList> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.company_logo_view, "field 'companyLogoView'");
		target.companyLogoView = finder.castView(view, R.id.company_logo_view, "field 'companyLogoView'");
		view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
		target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
		// This row binds the same info_view id as the simple company row, but here it goes into a
		// field named infoView.
		view = finder.findRequiredView(source, R.id.info_view, "field 'infoView'");
		target.infoView = finder.castView(view, R.id.info_view, "field 'infoView'");
	}

	/**
	 * Nulling the fields drops the target's references to its views after unbinding.
	 */
	@Override public void unbind(T target) {
		target.companyLogoView = null;
		target.titleView = null;
		target.infoView = null;
	}
}
