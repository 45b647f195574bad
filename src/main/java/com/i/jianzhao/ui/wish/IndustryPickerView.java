/*
 * Shows a two-column picker: the industries read from the config store on one side and the jobs of
 * the chosen industry on the other. onFinishInflate binds the lists and loads the industries;
 * setDefaultValue then stores an optional preselected industry and job and calls reloadView, which
 * builds both adapters, checks the preselected rows and installs the click listeners. Clicking an
 * industry swaps the job list to that industry's jobs, and clicking a job reports the industry and
 * job pair to the listener. Both listeners share selectIndustry and selectJob, which stay public
 * so callers can read the last choice.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.ui.wish.model.IndustryItem;
import com.i.jianzhao.ui.wish.model.IndustryJob;

import java.util.ArrayList;
import java.util.List;

public class IndustryPickerView extends RelativeLayout {

    @Bind(R.id.industry_list_view)
    ListView industryListView;
    @Bind(R.id.job_list_view)
    ListView jobListView;

    /**
     * Filled in onFinishInflate and read by reloadView, so setDefaultValue only works after
     * inflation has finished.
     */
    List<IndustryItem> industryItems;

    public IndustryItem selectIndustry;
    public IndustryJob selectJob;

    public IndustryPickerDialog.PickerIndustryListener pickerIndustryListener;

    public IndustryPickerView(Context context) {
        super(context);
    }

    public IndustryPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndustryPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndustryPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void reloadView(){
        // The industry adapter gets this copy, in the same order, so list positions still index
        // industryItems directly.
        List<IndustryItem> industryItemList = new ArrayList<>();
        for (IndustryItem industryItem : industryItems){
            industryItemList.add(industryItem);
        }
        int indusIndex = 0;
        if (selectIndustry != null) {
            // A negative result counts as not found: no industry row is checked and the job list
            // starts empty.
            indusIndex = StringUtil.indexOfItems(industryItemList, selectIndustry.getId());
        } else {
            // With no preselection the first industry becomes selected and index 0 is kept; an
            // empty industry list makes get(0) throw.
            selectIndustry = industryItemList.get(0);
        }

        AdapterSingleIndustryChoose adapter = new AdapterSingleIndustryChoose(getContext());
        adapter.setItems(industryItemList);
        final AdapterSingleJobChoose jobadapter = new AdapterSingleJobChoose(getContext());

        List<IndustryJob> selectIndustryJob = new ArrayList<>();
        if (indusIndex >= 0) {
            selectIndustryJob.addAll(industryItems.get(indusIndex).getJobs());
        }

        // Stays -1, so no job row is checked, unless a preselected job is found among the jobs of
        // the selected industry.
        int jobindex = -1;
        if (selectJob != null){
            jobindex = StringUtil.indexOfItems(selectIndustryJob, selectJob.getId());
        }
        jobadapter.setItems(selectIndustryJob);

        industryListView.setAdapter(adapter);
        jobListView.setAdapter(jobadapter);
        if (indusIndex >= 0) {
            industryListView.setItemChecked(indusIndex, true);
        }
        if (jobindex >= 0){
            jobListView.setItemChecked(jobindex,true);
        }

        industryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into industryItems because the adapter holds a copy
                // in the same order.
                IndustryItem industryItem = industryItems.get(position);
                selectIndustry = industryItem;
                List<IndustryJob> jobList = new ArrayList<>();
                jobList.addAll(industryItems.get(position).getJobs());
                // Clears the old job check before the items change, so a row at the same position
                // in the new list does not appear selected.
                jobListView.setItemChecked(jobListView.getCheckedItemPosition(), false);
                jobadapter.setItems(jobList);
                jobadapter.notifyDataSetChanged();
            }
        });

        jobListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read from the adapter so the job comes from the industry currently shown, not
                // from the preselected one.
                selectJob = (IndustryJob) jobadapter.getItem(position);
                if (pickerIndustryListener != null){
                    pickerIndustryListener.onIndustryPicker(selectIndustry,selectJob);
                }
            }
        });

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before reloadView, which uses both bound list views.
        ButterKnife.bind(this);
        industryItems = ConfigFileStore.getInstance().getIndustryItem();
    }

    /**
     * Either argument may be null; reloadView then falls back to the first industry or leaves the
     * job unchecked.
     */
    public void setDefaultValue(IndustryItem selectIndustry, IndustryJob selectJob) {
        this.selectIndustry = selectIndustry;
        this.selectJob = selectJob;
        reloadView();
    }

    public void setPickerIndustryListener(IndustryPickerDialog.PickerIndustryListener pickerIndustryListener){
        this.pickerIndustryListener = pickerIndustryListener;
    }

}
