/*
 * Adapter for JobComment rows: each row is inflated from item_job_comment and filled by the row
 * view from one comment.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.job.JobComment;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterJobComments extends BindableAdapter<JobComment> {
    public AdapterJobComments(Context context) {
        super(context);
    }

    public AdapterJobComments(Context context, List<JobComment> items) {
        super(context, items);
    }

    @Override
    public void bindView(JobComment item, int position, View view) {
        ((ItemViewJobComment) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Passing false keeps the inflated row detached while still using container's layout
        // params.
        return inflater.inflate(R.layout.item_job_comment, container, false);
    }
}
