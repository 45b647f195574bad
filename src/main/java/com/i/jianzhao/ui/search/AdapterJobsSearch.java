/*
 * Adapts a list of Job items to rows. newView inflates item_view_job, and bindView casts each row
 * to ItemViewJobSearch and hands it the job.
 */
package com.i.jianzhao.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.job.Job;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterJobsSearch extends BindableAdapter<Job> {

    public AdapterJobsSearch(Context context) {
        super(context);
    }

    public AdapterJobsSearch(Context context, List<Job> datas) {
        super(context, datas);
    }

    @Override
    public void bindView(Job item, int position, View view) {
        // The cast requires item_view_job's root to be an ItemViewJobSearch; any other root throws
        // ClassCastException.
        ItemViewJobSearch itemView = (ItemViewJobSearch)view;
        itemView.bindItem(item) ;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_view_job, container, false);
    }
}
