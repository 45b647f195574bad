/*
 * Lists a company's jobs page by page and opens a job's detail screen when a row is tapped. The
 * company comes from newInstance or setCompany, getProvider builds the paged request from its id,
 * and getAdapter supplies the row views.
 */
package com.i.jianzhao.ui.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.i.api.model.job.Company;
import com.i.api.model.job.Job;
import com.i.api.request.JobsCompanyRequest;
import com.i.core.provider.DataProvider;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.base.PagedListFragment;
import com.i.jianzhao.provider.PagedProvider;
import com.i.jianzhao.system.UrlMap;

public class FragmentJobCompanyList extends PagedListFragment<Job> {

    Company company;

    public static final FragmentJobCompanyList newInstance(Company company) {
        FragmentJobCompanyList fragmentJobCompanyList = new FragmentJobCompanyList();
        fragmentJobCompanyList.setCompany(company);
        return fragmentJobCompanyList;
    }

    @Override
    public DataProvider<Job> getProvider() {
        // Pages through the jobs of this company; the first request argument is passed as null.
        // A fragment the system made again after recreation takes the company its screen read.
        if (company == null) {
            // Casts the host to ActivityCompanyJobs, so this fallback works only inside that
            // activity.
            company = ((ActivityCompanyJobs) getActivity()).company;
        }
        return new PagedProvider<>(getActivity(), this, new JobsCompanyRequest(null, company.getId()));
    }

    @Override
    public com.i.core.ui.BindableAdapter<Job> getAdapter() {
        // Each call returns a new adapter bound to the current activity.
        return new AdapterJobSimple(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes row, header and footer dividers and gives the list an opaque white background
        // (ARGB 0xFFFFFFFF).
        listView.setDivider(null);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);

    }

    /**
     * Adds nothing to the parent's behaviour.
     */
    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, Job item) {
        // Builds the detail URL from the tapped job and opens it with the push-in transition.
        UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(item), TransactionUtil.Transaction.PUSH_IN);
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Company getCompany() {
        return company;
    }
}
