/*
 * Attaches the interview detail screen to its layout. bind runs through the ids in order, finds
 * each view in source, casts it to the type of the matching field on the target and stores it.
 * Three ids are only clickable and get debouncing listeners that forward to openJob, accept and
 * reject. unbind sets the seventeen view fields back to null and leaves the listeners in place.
 */
package com.i.jianzhao.ui.interview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

/**
 * Binds the interview detail's fields and its three click handlers (job header, accept, refuse);
 * every id is required.
 */
public class ActivityInterviewDetail$$ViewBinder<T extends ActivityInterviewDetail> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, findRequiredView raises an error containing the quoted description,
    // which names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.view_user_name, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.view_user_name, "field 'userNameView'");
    // Some ids differ from their field names; for example, view_text_time_detail fills timeView
    // and view_text_interviewer fills contactNameView.
    view = finder.findRequiredView(source, R.id.view_text_time_detail, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.view_text_time_detail, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.view_text_location, "field 'locationView'");
    target.locationView = finder.castView(view, R.id.view_text_location, "field 'locationView'");
    view = finder.findRequiredView(source, R.id.view_contact_info, "field 'contactInfoView'");
    target.contactInfoView = finder.castView(view, R.id.view_contact_info, "field 'contactInfoView'");
    view = finder.findRequiredView(source, R.id.view_text_interviewer, "field 'contactNameView'");
    target.contactNameView = finder.castView(view, R.id.view_text_interviewer, "field 'contactNameView'");
    view = finder.findRequiredView(source, R.id.view_image_stamp, "field 'stampView'");
    target.stampView = finder.castView(view, R.id.view_image_stamp, "field 'stampView'");
    // castView converts the found view to the field's declared type, and a layout view of another
    // class makes it fail with the quoted description.
    view = finder.findRequiredView(source, R.id.view_image_mask, "field 'maskView'");
    target.maskView = finder.castView(view, R.id.view_image_mask, "field 'maskView'");
    view = finder.findRequiredView(source, R.id.view_image_company_logo, "field 'companyLogo'");
    target.companyLogo = finder.castView(view, R.id.view_image_company_logo, "field 'companyLogo'");
    view = finder.findRequiredView(source, R.id.view_text_company_name, "field 'companyTitleView'");
    target.companyTitleView = finder.castView(view, R.id.view_text_company_name, "field 'companyTitleView'");
    view = finder.findRequiredView(source, R.id.view_text_job_name, "field 'jobTitleView'");
    target.jobTitleView = finder.castView(view, R.id.view_text_job_name, "field 'jobTitleView'");
    view = finder.findRequiredView(source, R.id.view_text_company_name_stamp, "field 'companyNameStampView'");
    target.companyNameStampView = finder.castView(view, R.id.view_text_company_name_stamp, "field 'companyNameStampView'");
    // view_text_notice goes into textContentView and view_text_notice_info into textTipsInfoView.
    view = finder.findRequiredView(source, R.id.view_text_notice, "field 'textContentView'");
    target.textContentView = finder.castView(view, R.id.view_text_notice, "field 'textContentView'");
    view = finder.findRequiredView(source, R.id.view_text_notice_info, "field 'textTipsInfoView'");
    target.textTipsInfoView = finder.castView(view, R.id.view_text_notice_info, "field 'textTipsInfoView'");
    view = finder.findRequiredView(source, R.id.view_text_interview_detail_publish_time, "field 'interviewPublishTime'");
    target.interviewPublishTime = finder.castView(view, R.id.view_text_interview_detail_publish_time, "field 'interviewPublishTime'");
    view = finder.findRequiredView(source, R.id.view_layout_action_content, "field 'actionContentView'");
    target.actionContentView = finder.castView(view, R.id.view_layout_action_content, "field 'actionContentView'");
    view = finder.findRequiredView(source, R.id.view_text_info, "field 'infoView'");
    target.infoView = finder.castView(view, R.id.view_text_info, "field 'infoView'");
    view = finder.findRequiredView(source, R.id.view_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.view_scrollview, "field 'scrollView'");
    // header_view, view_button_accept and view_button_reject are not stored in any field; only
    // their listeners refer to them.
    view = finder.findRequiredView(source, R.id.header_view, "method 'openJob'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables on the next main-loop pass, so a quick double tap calls openJob once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openJob();
      }
    });
    // accept and reject are wired the same way: each accepted tap calls the target method with no
    // argument.
    view = finder.findRequiredView(source, R.id.view_button_accept, "method 'accept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.accept();
      }
    });
    view = finder.findRequiredView(source, R.id.view_button_reject, "method 'reject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.reject();
      }
    });
  }

  /**
   * The order here matches bind, and any field added to bind needs a line here too so the activity
   * drops that view.
   */
  @Override public void unbind(T target) {
    target.userNameView = null;
    target.timeView = null;
    target.locationView = null;
    target.contactInfoView = null;
    target.contactNameView = null;
    target.stampView = null;
    target.maskView = null;
    target.companyLogo = null;
    target.companyTitleView = null;
    target.jobTitleView = null;
    target.companyNameStampView = null;
    target.textContentView = null;
    target.textTipsInfoView = null;
    target.interviewPublishTime = null;
    target.actionContentView = null;
    target.infoView = null;
    target.scrollView = null;
  }
}
