package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder used by ButterKnife.bind(this) in onCreate. Each findRequiredView throws if
 * the layout lacks the id, so every listed view must exist in activity_wish_compose.
 */
public class ActivityWishCompose$$ViewBinder<T extends com.i.jianzhao.ui.wish.ActivityWishCompose> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493046, "field 'avatarView'");
    target.avatarView = finder.castView(view, 2131493046, "field 'avatarView'");
    view = finder.findRequiredView(source, 2131493047, "field 'nameInput'");
    target.nameInput = finder.castView(view, 2131493047, "field 'nameInput'");
    view = finder.findRequiredView(source, 2131493050, "field 'contentInput'");
    target.contentInput = finder.castView(view, 2131493050, "field 'contentInput'");
    view = finder.findRequiredView(source, 2131493052, "field 'textCountView'");
    target.textCountView = finder.castView(view, 2131493052, "field 'textCountView'");
    view = finder.findRequiredView(source, 2131493051, "field 'imageSelectListView'");
    target.imageSelectListView = finder.castView(view, 2131493051, "field 'imageSelectListView'");
    view = finder.findRequiredView(source, 2131493067, "field 'individurationInfoView' and method 'likeChoose'");
    target.individurationInfoView = finder.castView(view, 2131493067, "field 'individurationInfoView'");
    // Debounced listener: a second tap arriving before the first is handled is dropped, so a
    // picker or dialog opens only once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.likeChoose();
      }
    });
    view = finder.findRequiredView(source, 2131493068, "field 'tagInfoView' and method 'openTagChoose'");
    target.tagInfoView = finder.castView(view, 2131493068, "field 'tagInfoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openTagChoose();
      }
    });
    view = finder.findRequiredView(source, 2131493058, "field 'editContentView'");
    target.editContentView = finder.castView(view, 2131493058, "field 'editContentView'");
    view = finder.findRequiredView(source, 2131493005, "field 'locationEditView' and method 'chooseLocation'");
    target.locationEditView = finder.castView(view, 2131493005, "field 'locationEditView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    view = finder.findRequiredView(source, 2131493063, "field 'jobChooseView' and method 'chooseJob'");
    target.jobChooseView = finder.castView(view, 2131493063, "field 'jobChooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseJob();
      }
    });
    view = finder.findRequiredView(source, 2131493064, "field 'dateChooseView' and method 'chooseDate'");
    target.dateChooseView = finder.castView(view, 2131493064, "field 'dateChooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseDate();
      }
    });
    view = finder.findRequiredView(source, 2131493065, "field 'frequencyChooseView' and method 'chooseFrequency'");
    target.frequencyChooseView = finder.castView(view, 2131493065, "field 'frequencyChooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseFrequency();
      }
    });
    view = finder.findRequiredView(source, 2131493066, "field 'salaryChooseView' and method 'chooseSalary'");
    target.salaryChooseView = finder.castView(view, 2131493066, "field 'salaryChooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseSalary();
      }
    });
    view = finder.findRequiredView(source, 2131492998, "field 'scrollView'");
    target.scrollView = finder.castView(view, 2131492998, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131493062, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, 2131493062, "field 'indicatorView'");
    view = finder.findRequiredView(source, 2131493061, "field 'wishBtnFull' and method 'changeFull'");
    target.wishBtnFull = finder.castView(view, 2131493061, "field 'wishBtnFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeFull();
      }
    });
    view = finder.findRequiredView(source, 2131493060, "field 'wishBtnPractice' and method 'changePart'");
    target.wishBtnPractice = finder.castView(view, 2131493060, "field 'wishBtnPractice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePart();
      }
    });
    view = finder.findRequiredView(source, 2131493057, "field 'contentEditScrollView'");
    target.contentEditScrollView = finder.castView(view, 2131493057, "field 'contentEditScrollView'");
    view = finder.findRequiredView(source, 2131493048, "field 'editArrowView'");
    target.editArrowView = finder.castView(view, 2131493048, "field 'editArrowView'");
    view = finder.findRequiredView(source, 2131493056, "field 'locationChooseTextView'");
    target.locationChooseTextView = finder.castView(view, 2131493056, "field 'locationChooseTextView'");
    // Click-only bindings keep no field, so unbind below neither clears them nor removes their
    // listeners.
    view = finder.findRequiredView(source, 2131493043, "method 'publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.publish();
      }
    });
    view = finder.findRequiredView(source, 2131493055, "method 'chooseSelfLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseSelfLocation();
      }
    });
    view = finder.findRequiredView(source, 2131493045, "method 'showEditContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showEditContent();
      }
    });
    view = finder.findRequiredView(source, 2131493053, "method 'openImageChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openImageChoose();
      }
    });
  }

  /**
   * Clears only the field references. Listeners set in bind stay on the views, so they must not
   * fire after unbind.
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
