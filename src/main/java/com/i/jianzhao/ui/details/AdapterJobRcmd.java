/*
 * Adapter for Job items shown in the item_simile_job layout, where each row view renders the job
 * handed to it.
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

public class AdapterJobRcmd extends BindableAdapter<Job> {
    public AdapterJobRcmd(Context context) {
        super(context);
    }

    public AdapterJobRcmd(Context context, List<Job> items) {
        super(context, items);
    }

    @Override
    public void bindView(Job item, int position, View view) {
        ((ItemViewRcmdJob) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Detached inflation; container supplies the layout params but does not receive the view.
        return inflater.inflate(R.layout.item_simile_job, container, false);
    }
}
