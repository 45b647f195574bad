/*
 * Binds the fragment's pull-to-refresh container and its auto-loading list view by resource id.
 * unbind clears both references so the fragment stops holding these views.
 */
package com.i.jianzhao.ui.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.R;

public class FragmentInterViewList$$ViewBinder<T extends com.i.jianzhao.ui.profile.FragmentInterViewList> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so the finder fails if either view is missing from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_view, "field 'ptrView'");
    target.ptrView = finder.<SwipeRefreshLayout>castView(view, R.id.ptr_view, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.<AutoLoadListView>castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.ptrView = null;
    target.listView = null;
  }
}
