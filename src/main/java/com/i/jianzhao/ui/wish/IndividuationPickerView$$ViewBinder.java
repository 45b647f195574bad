/*
 * Binds the picker's grid: bind finds the required view by id, casts it to GridView and stores it
 * in gridView, failing with the quoted field name if it is absent; unbind clears the field.
 */
package com.i.jianzhao.ui.wish;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import com.i.jianzhao.R;

public class IndividuationPickerView$$ViewBinder<T extends IndividuationPickerView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
        target.gridView = finder.<GridView>castView(view, R.id.grid_view, "field 'gridView'");
    }

    @Override
    public void unbind(T target) {
        target.gridView = null;
    }
}
