/*
 * Wires ItemDeliveryInWish to its layout: bind looks up each required child by id, casts it into
 * the matching field and attaches click handlers for the more button and the whole row; unbind
 * nulls the fields.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class ItemDeliveryInWish$$ViewBinder<T extends com.i.jianzhao.ui.wish.ItemDeliveryInWish> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // btn_more is needed both as a field and as a click target, so it is looked up once and reused
    // through the local view variable.
    view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'showMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // quick double tap runs showMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.showMore();
      }
    });
    target.avatarView = finder.castView((View) finder.findRequiredView(source, R.id.avatar_image_view, "field 'avatarView'"), R.id.avatar_image_view, "field 'avatarView'");
    target.applyProgress = finder.castView((View) finder.findRequiredView(source, R.id.apply_progress, "field 'applyProgress'"), R.id.apply_progress, "field 'applyProgress'");
    target.companyNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.company_name_text_view, "field 'companyNameTextView'"), R.id.company_name_text_view, "field 'companyNameTextView'");
    target.updateTimeTextView = finder.castView((View) finder.findRequiredView(source, R.id.update_time_text_view, "field 'updateTimeTextView'"), R.id.update_time_text_view, "field 'updateTimeTextView'");
    target.jobTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.job_title_text_view, "field 'jobTitleTextView'"), R.id.job_title_text_view, "field 'jobTitleTextView'");
    target.tagsTextView = finder.castView((View) finder.findRequiredView(source, R.id.tags_text_view, "field 'tagsTextView'"), R.id.tags_text_view, "field 'tagsTextView'");
    // delivery_layout only gets a click handler and no field, so unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.delivery_layout, "method 'openJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.openJob();
      }
    });
  }

  /**
   * Only the fields are reset; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.btnMore = null;
    target.avatarView = null;
    target.applyProgress = null;
    target.companyNameTextView = null;
    target.updateTimeTextView = null;
    target.jobTitleTextView = null;
    target.tagsTextView = null;
  }
}
