/*
 * Adapter that shows Job items with item_simple_job_info, and each row view displays the job
 * passed to it.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.job.Job;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterJobSimple extends BindableAdapter<Job> {
    public AdapterJobSimple(Context context) {
        super(context);
    }

    public AdapterJobSimple(Context context, List<Job> items) {
        super(context, items);
    }

    @Override
    public void bindView(Job item, int position, View view) {
        ((ItemViewSimpleJob) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // attachToRoot false returns the new row unattached so that the adapter's parent can add
        // it.
        return inflater.inflate(R.layout.item_simple_job_info, container, false);
    }
}
