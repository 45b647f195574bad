/*
 * Connects a ViewJobsContent to its layout. It stores the list, the read-all footer and the count
 * title found by id, and nulls all three fields on unbind.
 */
package com.i.jianzhao.ui.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.i.jianzhao.R;

public class ViewJobsContent$$ViewBinder<T extends ViewJobsContent> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.lv_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.footer_view, "field 'footer'");
        target.footer = finder.castView(view, R.id.footer_view, "field 'footer'");
        // The count title is found under tv_title, the same id ItemViewSimple binds as its title;
        // all three lookups are required.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'jobsCountView'");
        target.jobsCountView = finder.castView(view, R.id.tv_title, "field 'jobsCountView'");
    }

    @Override public void unbind(T target) {
        target.listView = null;
        target.footer = null;
        target.jobsCountView = null;
    }
}
