/*
 * Connects ActivityJobDetail's view fields to the views in its layout and wires its two click
 * handlers. bind looks up each id in source, casts the view to the field's type and stores it on
 * the target. The apply button and the push link also get a debouncing listener that calls
 * applyJob or pushHim. unbind clears the same eight fields again.
 */
package com.i.jianzhao.ui.details;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.ui.view.ProgressButton;
import com.i.jianzhao.ui.wish.ViewApplyProgress;

public class ActivityJobDetail$$ViewBinder<T extends ActivityJobDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is set, because every lookup is required; ActivityJobDetail calls it
   * right after setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    // castView fails with the same field description if the found view is not of the field's type.
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.base_toolbar, "field 'baseToolBar'");
    target.baseToolBar = finder.castView(view, R.id.base_toolbar, "field 'baseToolBar'");
    view = finder.findRequiredView(source, R.id.list_detail, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_detail, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swiper, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swiper, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.pb_apply_resume, "field 'progressButton' and method 'applyJob'");
    target.progressButton = finder.castView(view, R.id.pb_apply_resume, "field 'progressButton'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls applyJob once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.applyJob();
      }
    });
    view = finder.findRequiredView(source, R.id.deliver_progress, "field 'deliverProgress'");
    target.deliverProgress = finder.castView(view, R.id.deliver_progress, "field 'deliverProgress'");
    view = finder.findRequiredView(source, R.id.progress_content, "field 'progressContent'");
    target.progressContent = finder.castView(view, R.id.progress_content, "field 'progressContent'");
    view = finder.findRequiredView(source, R.id.push_him, "field 'pushTextView' and method 'pushHim'");
    target.pushTextView = finder.castView(view, R.id.push_him, "field 'pushTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.pushHim();
      }
    });
  }

  /**
   * Only the fields are reset; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.baseToolBar = null;
    target.listView = null;
    target.refreshLayout = null;
    target.progressButton = null;
    target.deliverProgress = null;
    target.progressContent = null;
    target.pushTextView = null;
  }
}
