/*
 * Connects ActivityFeedBackConversation to its layout. bind looks up the list, text field and
 * refresh layout by id and casts each into the matching field on the target. It also puts a click
 * listener on the send button that calls sendFeedBack. unbind nulls the three fields, and the
 * button's listener stays on its view.
 */
package com.i.jianzhao.ui.setting;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.AutoLoadListView;

public class ActivityFeedBackConversation$$ViewBinder<T extends ActivityFeedBackConversation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.editTextView, "field 'editTextView'");
    target.editTextView = finder.castView(view, R.id.editTextView, "field 'editTextView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The send button must exist even though no field keeps it. DebouncingOnClickListener ignores
    // rapid repeat clicks before doClick runs, so one tap sends one reply.
    view = finder.findRequiredView(source, R.id.btnSend, "method 'sendFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendFeedBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.editTextView = null;
    target.swipeRefreshLayout = null;
  }
}
