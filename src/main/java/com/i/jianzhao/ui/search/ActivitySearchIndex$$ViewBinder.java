/*
 * Wires ActivitySearchIndex's search_button view so that debounced taps call openSearchView. The
 * binder stores no fields, so unbind has nothing to clear.
 */
package com.i.jianzhao.ui.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;
import com.i.jianzhao.R;

public class ActivitySearchIndex$$ViewBinder<T extends ActivitySearchIndex> implements ViewBinder<T>{
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no search_button.
        view = finder.findRequiredView(source, R.id.search_button, "method 'openSearchView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openSearchView();
            }
        });
    }
    @Override
    public void unbind(T target) {
    }
}
