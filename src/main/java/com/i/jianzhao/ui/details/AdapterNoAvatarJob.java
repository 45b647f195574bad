/*
 * Shows jobs in the same rows as the apply list, but flags every job to hide its avatar before the
 * row binds it.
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

public class AdapterNoAvatarJob extends BindableAdapter<Job> {
    public AdapterNoAvatarJob(Context context) {
        super(context);
    }

    public AdapterNoAvatarJob(Context context, List<Job> items) {
        super(context, items);
    }

    @Override
    public void bindView(Job item, int position, View view) {
        // The flag is set on the Job object itself before binding, so it stays set on that item
        // wherever else the same object is later shown.
        item.setHiddenAvatar(true);
        ((ItemViewJobFavApply) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Uses the same row layout as AdapterJobSimpleApply, so only the avatar flag differs.
        return inflater.inflate(R.layout.item_job_fav_apply, container, false);
    }
}
