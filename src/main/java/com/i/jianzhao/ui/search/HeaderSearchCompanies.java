/*
 * A header that sits above the job results and shows matching companies in a horizontal list, a
 * label with the company count and a job count. onFinishInflate binds the views and attaches the
 * adapter, so setItems, setCount and setJobCountView work only on an inflated instance, such as
 * one made by newInstance. Tapping a company logs an event and opens that company's page.
 */
package com.i.jianzhao.ui.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.job.Company;
import com.i.core.ui.HorizontalListView;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HeaderSearchCompanies extends LinearLayout {
    /**
     * Created once in onFinishInflate and reused for every setItems call.
     */
    AdapterSearchCompany adapter;

    List<Company> companies;

    @Bind(R.id.list_view)
    HorizontalListView listView;

    @Bind(R.id.title_view)
    TextView countView;

    @Bind(R.id.job_count)
    TextView jobCountView;

    public HeaderSearchCompanies(Context context) {
        super(context);
    }

    public HeaderSearchCompanies(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderSearchCompanies(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderSearchCompanies(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static HeaderSearchCompanies newInstance(Context context) {
        return (HeaderSearchCompanies) HeaderSearchCompanies.inflate(context, R.layout.header_search_companies, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        this.adapter = new AdapterSearchCompany(this.getContext());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(getContext(),"search_resultcompany");
                UrlMap.startActivityWithUrl(UrlMap.getUrlCompany(adapter.getItem(position)), TransactionUtil.Transaction.PUSH_IN);
            }
        });
    }

    public void setCount(int c) {
        // The text is the string resource, a colon and the count. For example, c = 12 gives the
        // resource text followed by "： 12".
        this.countView.setText(getResources().getString(R.string.please_input_city) + "： " + c);
    }

    public void setItems(List<Company> items) {
        this.companies = items;
        // A null or empty list hides both the company row and its label. The adapter still
        // receives that list, so it stops holding the earlier companies.
        if (this.companies == null || this.companies.size() == 0) {
            this.listView.setVisibility(GONE);
            this.countView.setVisibility(GONE);
        } else {
            this.listView.setVisibility(VISIBLE);
            this.countView.setVisibility(VISIBLE);
        }
        this.adapter.setItems(this.companies);
        this.adapter.notifyDataSetChanged();
    }

    public void setJobCountView(int c) {
        // A count of zero or less hides the label. For example, 25 shows the title resource
        // followed by "： 25", while 0 hides it.
        if (c > 0) {
            this.jobCountView.setText(getResources().getString(R.string.title_page_job) + "： " + c);
            this.jobCountView.setVisibility(VISIBLE);
        } else {
            this.jobCountView.setVisibility(GONE);
        }
    }
}
