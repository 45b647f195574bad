/*
 * Fills the four views of a ViewSaveQR: the QR image, the logo, the intro text and the save
 * button. Each id must exist in the source, and each view is cast to its field's type. unbind
 * clears all four so the target releases them. ViewSaveQR.onFinishInflate reaches this class
 * through ButterKnife.bind.
 */
package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ViewSaveQR$$ViewBinder<T extends ViewSaveQR> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qrImageView, "field 'qrImageView'");
    target.qrImageView = finder.castView(view, R.id.qrImageView, "field 'qrImageView'");
    view = finder.findRequiredView(source, R.id.logoImageView, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.logoImageView, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.introTextView, "field 'introTextView'");
    target.introTextView = finder.castView(view, R.id.introTextView, "field 'introTextView'");
    // saveButtonView is declared as a TextView, so the cast succeeds only if the layout's view is
    // a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.saveButtonView, "field 'saveButtonView'");
    target.saveButtonView = finder.castView(view, R.id.saveButtonView, "field 'saveButtonView'");
  }

  @Override public void unbind(T target) {
    target.qrImageView = null;
    target.logoImageView = null;
    target.introTextView = null;
    target.saveButtonView = null;
  }
}
