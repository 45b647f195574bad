/*
 * Fills the view fields of an ActivityWishCompose from a view hierarchy and attaches its click
 * handlers, then clears those fields again on unbind. bind looks up each view by resource ID in
 * source, casts it to the field's declared type, stores it on the target, and for clickable views
 * attaches a listener that forwards to a target method. unbind only nulls the stored fields, so
 * bind must run before the activity touches any of them and unbind after it is done.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;
import com.i.jianzhao.R;

/**
 * Type parameter T lets the same binder serve ActivityWishCompose or any subclass, since every
 * field and method it touches is reached through target.
 */
public class ActivityWishCompose$$ViewBinder<T extends com.i.jianzhao.ui.wish.ActivityWishCompose> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing ID stops binding with an error that carries
   * the quoted description string; the single local view is reused for every lookup, and each
   * listener captures target rather than view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names the field so a failed lookup or cast reports which member could not be
    // bound.
    view = finder.findRequiredView(source, R.id.avatar_view_activity_wish_compose, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar_view_activity_wish_compose, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.name_input, "field 'nameInput'");
    target.nameInput = finder.castView(view, R.id.name_input, "field 'nameInput'");
    view = finder.findRequiredView(source, R.id.content_input, "field 'contentInput'");
    target.contentInput = finder.castView(view, R.id.content_input, "field 'contentInput'");
    view = finder.findRequiredView(source, R.id.text_count_view, "field 'textCountView'");
    target.textCountView = finder.castView(view, R.id.text_count_view, "field 'textCountView'");
    view = finder.findRequiredView(source, R.id.image_select_list_view, "field 'imageSelectListView'");
    target.imageSelectListView = finder.castView(view, R.id.image_select_list_view, "field 'imageSelectListView'");
    // The description mentions both the field and likeChoose because the same view is stored and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.individuration_info_view, "field 'individurationInfoView' and method 'likeChoose'");
    target.individurationInfoView = finder.castView(view, R.id.individuration_info_view, "field 'individurationInfoView'");
    // DebouncingOnClickListener is the ButterKnife listener that drops a repeated click arriving
    // before the previous one has been processed, so a fast double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.likeChoose();
      }
    });
    // The tag row is bound and clickable even though the activity hides it after binding.
    view = finder.findRequiredView(source, R.id.tag_info_view, "field 'tagInfoView' and method 'openTagChoose'");
    target.tagInfoView = finder.castView(view, R.id.tag_info_view, "field 'tagInfoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openTagChoose();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content_view, "field 'editContentView'");
    target.editContentView = finder.castView(view, R.id.edit_content_view, "field 'editContentView'");
    view = finder.findRequiredView(source, R.id.location_view, "field 'locationEditView' and method 'chooseLocation'");
    target.locationEditView = finder.castView(view, R.id.location_view, "field 'locationEditView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.job_choose_view, "field 'jobChooseView' and method 'chooseJob'");
    target.jobChooseView = finder.castView(view, R.id.job_choose_view, "field 'jobChooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseJob();
      }
    });
    view = finder.findRequiredView(source, R.id.date_choose_view, "field 'dateChooseView' and method 'chooseDate'");
    target.dateChooseView = finder.castView(view, R.id.date_choose_view, "field 'dateChooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseDate();
      }
    });
    view = finder.findRequiredView(source, R.id.frequency_choose_view, "field 'frequencyChooseView' and method 'chooseFrequency'");
    target.frequencyChooseView = finder.castView(view, R.id.frequency_choose_view, "field 'frequencyChooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseFrequency();
      }
    });
    view = finder.findRequiredView(source, R.id.salary_choose_view, "field 'salaryChooseView' and method 'chooseSalary'");
    target.salaryChooseView = finder.castView(view, R.id.salary_choose_view, "field 'salaryChooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseSalary();
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, R.id.indicator_view, "field 'indicatorView'");
    // The two type buttons both store a field, used for their selected state, and forward clicks
    // to changeFull and changePart.
    view = finder.findRequiredView(source, R.id.wish_btn_full, "field 'wishBtnFull' and method 'changeFull'");
    target.wishBtnFull = finder.castView(view, R.id.wish_btn_full, "field 'wishBtnFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeFull();
      }
    });
    view = finder.findRequiredView(source, R.id.wish_btn_practice, "field 'wishBtnPractice' and method 'changePart'");
    target.wishBtnPractice = finder.castView(view, R.id.wish_btn_practice, "field 'wishBtnPractice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePart();
      }
    });
    view = finder.findRequiredView(source, R.id.content_edit_scroll_view, "field 'contentEditScrollView'");
    target.contentEditScrollView = finder.castView(view, R.id.content_edit_scroll_view, "field 'contentEditScrollView'");
    view = finder.findRequiredView(source, R.id.edit_arrow_view, "field 'editArrowView'");
    target.editArrowView = finder.castView(view, R.id.edit_arrow_view, "field 'editArrowView'");
    view = finder.findRequiredView(source, R.id.location_choose_text_view, "field 'locationChooseTextView'");
    target.locationChooseTextView = finder.castView(view, R.id.location_choose_text_view, "field 'locationChooseTextView'");
    // The last four lookups attach only a click handler and store no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.publish();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_self_location, "method 'chooseSelfLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseSelfLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.show_edit_content, "method 'showEditContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showEditContent();
      }
    });
    view = finder.findRequiredView(source, R.id.open_image_choose, "method 'openImageChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openImageChoose();
      }
    });
  }

  /**
   * Nulls every stored view field; listeners set in bind stay on their views, which are dropped
   * together with the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nameInput = null;
    target.contentInput = null;
    target.textCountView = null;
    target.imageSelectListView = null;
    target.individurationInfoView = null;
    target.tagInfoView = null;
    target.editContentView = null;
    target.locationEditView = null;
    target.jobChooseView = null;
    target.dateChooseView = null;
    target.frequencyChooseView = null;
    target.salaryChooseView = null;
    target.scrollView = null;
    target.indicatorView = null;
    target.wishBtnFull = null;
    target.wishBtnPractice = null;
    target.contentEditScrollView = null;
    target.editArrowView = null;
    target.locationChooseTextView = null;
  }
}
