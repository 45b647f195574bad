/*
 * Connects ActivitySearch's views to its fields and click handler. bind finds each view in source
 * and stores the search input and bar on the target. It also sends debounced taps on the cancel
 * view to target.cancel(). unbind nulls only the two fields.
 */
package com.i.jianzhao.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;
import com.i.jianzhao.R;

public class ActivitySearch$$ViewBinder<T extends ActivitySearch> implements ViewBinder<T>{
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, with the quoted name in its message.
        view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
        target.searchView = (EditText)finder.castView(view, R.id.search_view, "field 'searchView'");
        view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
        target.searchBar = (LinearLayout)finder.castView(view, R.id.search_bar, "field 'searchBar'");
        view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });
    }
    @Override
    public void unbind(T target) {
        target.searchView = null;
        target.searchBar = null;
    }
}
