/*
 * Fills the recommended-job fragment's header field through ButterKnife and clears it on unbind,
 * with the parent binder handling the inherited list-fragment views first in both directions.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.i.jianzhao.R;
import com.i.jianzhao.base.PagedListFragment$$ViewBinder;

public class FragmentRcmdJobList$$ViewBinder<T extends FragmentRcmdJobList> extends PagedListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time if the layout lacks header_rcmd_jobs, so the fragment's
    // layout must contain this id.
    view = finder.findRequiredView(source, R.id.header_rcmd_jobs, "field 'headerRcmdJobs'");
    target.headerRcmdJobs = finder.castView(view, R.id.header_rcmd_jobs, "field 'headerRcmdJobs'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.headerRcmdJobs = null;
  }
}
