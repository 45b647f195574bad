/*
 * Feeds lists of InterView models to BindableAdapter; the adapter can start empty or from an
 * initial list.
 */
package com.i.jianzhao.ui.interview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.InterView;
import com.i.core.ui.BindableAdapter;

import java.util.List;

public class AdapterInterView extends BindableAdapter<InterView> {


    public AdapterInterView(Context context) {
        super(context);
    }

    /**
     * The initial list is passed straight to BindableAdapter.
     */
    public AdapterInterView(Context context, List<InterView> data) {
        super(context, data);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return null;
    }

    @Override
    public void bindView(InterView InterView, int position, View view) {
    }

}
