/*
 * Looks up the required logo, name and info views of an ItemViewCompanySimple by id and stores
 * them in its fields. Unbind clears all three fields.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import com.i.jianzhao.R;

public class ItemViewCompanySimple$$ViewBinder<T extends ItemViewCompanySimple> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.logo_image, "field 'logoImage'");
		target.logoImage = finder.castView(view, R.id.logo_image, "field 'logoImage'");
		view = finder.findRequiredView(source, R.id.company_name_text_view, "field 'companyNameTextView'");
		target.companyNameTextView = finder.castView(view, R.id.company_name_text_view, "field 'companyNameTextView'");
		// The view with id info_view goes into companyInfoTextView, so the field name does not
		// follow the id.
		view = finder.findRequiredView(source, R.id.info_view, "field 'companyInfoTextView'");
		target.companyInfoTextView = finder.castView(view, R.id.info_view, "field 'companyInfoTextView'");
	}

	/**
	 * Once these fields are null the row no longer holds its child views, and bindItem would fail
	 * until the views are bound again.
	 */
	@Override public void unbind(T target) {
		target.logoImage = null;
		target.companyNameTextView = null;
		target.companyInfoTextView = null;
	}
}
