/*
 * Connects a HeaderCompanySimple to its name, background, logo and info views by id, casting each
 * to its field's type. It runs from the view's onFinishInflate, and unbind nulls the same four
 * fields.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class HeaderCompanySimple$$ViewBinder<T extends HeaderCompanySimple> implements ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
    // findRequiredView throws if the id is absent, so the layout must contain all four views. The
    // quoted text only labels the field in the error message.
    view = finder.findRequiredView(source, R.id.bbBackgroundImageView, "field 'bgImageView'");
    target.bgImageView = finder.castView(view, R.id.bbBackgroundImageView, "field 'bgImageView'");
    view = finder.findRequiredView(source, R.id.logoImageView, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.logoImageView, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.typeContitionView, "field 'infoTextView'");
    target.infoTextView = finder.castView(view, R.id.typeContitionView, "field 'infoTextView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.bgImageView = null;
    target.logoImageView = null;
    target.infoTextView = null;
  }
}
