/*
 * Connects a HeaderCompanyDetail to the views of its inflated layout. bind finds each annotated
 * field's view by id, casts it to the field's type and assigns it, then hooks the website button
 * to the target's openWeb. ButterKnife.bind(this) in the view's onFinishInflate runs it, so the
 * fields are usable only after inflation; unbind nulls the same nine fields.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class HeaderCompanyDetail$$ViewBinder<T extends HeaderCompanyDetail> implements ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // webSiteContent is declared as a plain View, so no castView is needed. findRequiredView
    // throws when the id is missing from the layout, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.webSiteContent, "field 'webSiteContent'");
    target.webSiteContent = view;
    view = finder.findRequiredView(source, R.id.webSiteInfoTextView, "field 'webSiteTextView'");
    target.webSiteTextView = finder.castView(view, R.id.webSiteInfoTextView, "field 'webSiteTextView'");
    view = finder.findRequiredView(source, R.id.keywordsContentView, "field 'tagsView'");
    target.tagsView = finder.castView(view, R.id.keywordsContentView, "field 'tagsView'");
    view = finder.findRequiredView(source, R.id.imagesItemView, "field 'imagesView'");
    target.imagesView = finder.castView(view, R.id.imagesItemView, "field 'imagesView'");
    view = finder.findRequiredView(source, R.id.productsContent, "field 'viewProducts'");
    target.viewProducts = finder.castView(view, R.id.productsContent, "field 'viewProducts'");
    view = finder.findRequiredView(source, R.id.companyJobsContentView, "field 'contentItemView'");
    target.contentItemView = finder.castView(view, R.id.companyJobsContentView, "field 'contentItemView'");
    view = finder.findRequiredView(source, R.id.companyContentItemView, "field 'introductionView'");
    target.introductionView = finder.castView(view, R.id.companyContentItemView, "field 'introductionView'");
    view = finder.findRequiredView(source, R.id.companyBasicContentItemView, "field 'basicIntroductionView'");
    target.basicIntroductionView = finder.castView(view, R.id.companyBasicContentItemView, "field 'basicIntroductionView'");
    view = finder.findRequiredView(source, R.id.sloganContentView, "field 'slogenInfo'");
    target.slogenInfo = finder.castView(view, R.id.sloganContentView, "field 'slogenInfo'");

    view = finder.findRequiredView(source, R.id.openWebButton, "method 'openWeb'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls openWeb once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openWeb();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the button and still
   * holds the target.
   */
  @Override public void unbind(T target) {
    target.webSiteContent = null;
    target.webSiteTextView = null;
    target.tagsView = null;
    target.imagesView = null;
    target.viewProducts = null;
    target.contentItemView = null;
    target.introductionView = null;
    target.basicIntroductionView = null;
    target.slogenInfo = null;
  }
}
