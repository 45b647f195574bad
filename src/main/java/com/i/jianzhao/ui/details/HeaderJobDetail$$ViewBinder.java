/*
 * Connects a HeaderJobDetail to its eleven bound child views by id, casting each to its field's
 * type, and wires the open-company button to the target's openCompany. It runs from
 * ButterKnife.bind in onFinishInflate, so setJob works only after inflation. unbind nulls the
 * eleven fields again.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class HeaderJobDetail$$ViewBinder<T extends HeaderJobDetail> implements ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when the id is missing from the layout, and castView throws when the view
    // is not of the field's declared type. The quoted string names the field in those errors.
    view = finder.findRequiredView(source, R.id.companySimpleView, "field 'simpleCompanyView'");
    target.simpleCompanyView = finder.castView(view, R.id.companySimpleView, "field 'simpleCompanyView'");
    view = finder.findRequiredView(source, R.id.salaryTextView, "field 'salaryTextView'");
    target.salaryTextView = finder.castView(view, R.id.salaryTextView, "field 'salaryTextView'");
    view = finder.findRequiredView(source, R.id.locationTextView, "field 'locationTextView'");
    target.locationTextView = finder.castView(view, R.id.locationTextView, "field 'locationTextView'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    // Here the id (tagRequrements) differs from the field name (tagRequrementsLayout). The message
    // carries the Java field name, while the lookup uses the layout id.
    view = finder.findRequiredView(source, R.id.tagRequrements, "field 'tagRequrementsLayout'");
    target.tagRequrementsLayout = finder.castView(view, R.id.tagRequrements, "field 'tagRequrementsLayout'");
    view = finder.findRequiredView(source, R.id.tagLayoutAttracts, "field 'tagLayoutAttracts'");
    target.tagLayoutAttracts = finder.castView(view, R.id.tagLayoutAttracts, "field 'tagLayoutAttracts'");
    view = finder.findRequiredView(source, R.id.tagLayout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tagLayout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.jobDescTextView, "field 'jobDescTextView'");
    target.jobDescTextView = finder.castView(view, R.id.jobDescTextView, "field 'jobDescTextView'");
    view = finder.findRequiredView(source, R.id.jobTypeView, "field 'jobTypeView'");
    target.jobTypeView = finder.castView(view, R.id.jobTypeView, "field 'jobTypeView'");
    view = finder.findRequiredView(source, R.id.publishTimeView, "field 'publishTimeView'");
    target.publishTimeView = finder.castView(view, R.id.publishTimeView, "field 'publishTimeView'");
    view = finder.findRequiredView(source, R.id.jobDescContent, "field 'jobDescContent'");
    target.jobDescContent = finder.castView(view, R.id.jobDescContent, "field 'jobDescContent'");

    // The button is only looked up, not stored, because it is bound as a click target rather than
    // as a field.
    view = finder.findRequiredView(source, R.id.openCompanyButton, "method 'openCompany'");
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a double tap calls openCompany once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openCompany();
      }
    });
  }

  /**
   * Only fields are cleared; the button's listener, which holds the target, stays set.
   */
  @Override public void unbind(T target) {
    target.simpleCompanyView = null;
    target.salaryTextView = null;
    target.locationTextView = null;
    target.titleTextView = null;
    target.tagRequrementsLayout = null;
    target.tagLayoutAttracts = null;
    target.tagLayout = null;
    target.jobDescTextView = null;
    target.jobTypeView = null;
    target.publishTimeView = null;
    target.jobDescContent = null;
  }
}
