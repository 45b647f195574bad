/*
 * Adapts a list of jobs to rows built from the favourite/apply item layout: newView inflates each
 * row and bindView hands the job at that position to the row's own bindItem.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.job.Job;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.profile.ItemViewJobFavApply;

import java.util.List;

public class AdapterJobSimpleApply extends BindableAdapter<Job> {
    public AdapterJobSimpleApply(Context context) {
        super(context);
    }

    public AdapterJobSimpleApply(Context context, List<Job> items) {
        super(context, items);
    }

    /**
     * The cast assumes the row came from newView, whose layout root has to be an
     * ItemViewJobFavApply.
     */
    @Override
    public void bindView(Job item, int position, View view) {
        ((ItemViewJobFavApply) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Passing false means the row is not attached here; the list adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.item_job_fav_apply, container, false);
    }
}
