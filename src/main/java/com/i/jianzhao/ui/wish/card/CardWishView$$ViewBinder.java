/*
 * Wires a wish card to its layout: bind looks up fifteen required views in source, stores each in
 * its field, and attaches click listeners that forward to five of the target's methods (clickTap,
 * showMore, applyCountTap, viewCountTap, inviteCountViewTap). unbind nulls all fifteen fields
 * again. Any required id missing from the layout stops bind with an error naming the field and,
 * for clickable views, the method.
 */
package com.i.jianzhao.ui.wish.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class CardWishView$$ViewBinder<T extends CardWishView> implements ViewBinder<T> {
  /**
   * target is final because each click listener captures it and calls its method on every click.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // contentView is kept as a plain View, so no cast is needed; a tap anywhere on it runs
    // clickTap.
    view = finder.findRequiredView(source, R.id.cell_content, "field 'contentView' and method 'clickTap'");
    target.contentView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap runs the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTap();
      }
    });
    // Views from here up to btnMore are only stored; they get no listener.
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.bottom_view, "field 'bottomView'");
    view = finder.findRequiredView(source, R.id.time_pulish, "field 'timePublishView'");
    target.timePublishView = finder.castView(view, R.id.time_pulish, "field 'timePublishView'");
    view = finder.findRequiredView(source, R.id.info_content, "field 'infoContentView'");
    target.infoContentView = finder.castView(view, R.id.info_content, "field 'infoContentView'");
    view = finder.findRequiredView(source, R.id.job_intent, "field 'jobIntentView'");
    target.jobIntentView = finder.castView(view, R.id.job_intent, "field 'jobIntentView'");
    view = finder.findRequiredView(source, R.id.wish_content, "field 'wishContentView'");
    target.wishContentView = finder.castView(view, R.id.wish_content, "field 'wishContentView'");
    view = finder.findRequiredView(source, R.id.image_listView, "field 'imageListView'");
    target.imageListView = finder.castView(view, R.id.image_listView, "field 'imageListView'");
    view = finder.findRequiredView(source, R.id.city_bg_view, "field 'cityBgView'");
    target.cityBgView = finder.castView(view, R.id.city_bg_view, "field 'cityBgView'");
    // The same view found by id is both cast into btnMore and given the listener that calls
    // showMore.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'showMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMore();
      }
    });
    // The three count views each forward to their own tap method, so a tap on the applied, viewed
    // or invited count goes to a separate handler.
    view = finder.findRequiredView(source, R.id.apply_count, "field 'applyCountView' and method 'applyCountTap'");
    target.applyCountView = finder.castView(view, R.id.apply_count, "field 'applyCountView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.applyCountTap();
      }
    });
    view = finder.findRequiredView(source, R.id.view_count, "field 'viewCountView' and method 'viewCountTap'");
    target.viewCountView = finder.castView(view, R.id.view_count, "field 'viewCountView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewCountTap();
      }
    });
    view = finder.findRequiredView(source, R.id.invite_count, "field 'inviteCountView' and method 'inviteCountViewTap'");
    target.inviteCountView = finder.castView(view, R.id.invite_count, "field 'inviteCountView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteCountViewTap();
      }
    });
    // The three job card views are stored only; any clicks on them are left to those views.
    view = finder.findRequiredView(source, R.id.card_job_view_1, "field 'cardJobView1'");
    target.cardJobView1 = finder.castView(view, R.id.card_job_view_1, "field 'cardJobView1'");
    view = finder.findRequiredView(source, R.id.card_job_view_2, "field 'cardJobView2'");
    target.cardJobView2 = finder.castView(view, R.id.card_job_view_2, "field 'cardJobView2'");
    view = finder.findRequiredView(source, R.id.card_job_view_3, "field 'cardJobView3'");
    target.cardJobView3 = finder.castView(view, R.id.card_job_view_3, "field 'cardJobView3'");
  }

  /**
   * Every field set in bind is reset here, the click-bound ones included.
   */
  @Override public void unbind(T target) {
    target.contentView = null;
    target.bottomView = null;
    target.timePublishView = null;
    target.infoContentView = null;
    target.jobIntentView = null;
    target.wishContentView = null;
    target.imageListView = null;
    target.cityBgView = null;
    target.btnMore = null;
    target.applyCountView = null;
    target.viewCountView = null;
    target.inviteCountView = null;
    target.cardJobView1 = null;
    target.cardJobView2 = null;
    target.cardJobView3 = null;
  }
}
