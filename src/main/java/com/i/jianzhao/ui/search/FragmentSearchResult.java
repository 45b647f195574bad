/*
 * Shows job search results in a list, with a company header above the rows and a condition bar for
 * filters. doSearch stores the keyword on the job provider and asks for matching companies to fill
 * the header, then starts a fresh job load. The provider reports back through
 * didFinishedLoadingData or didLoadDataFail, which update the list, the footer and the progress
 * dialog. Picking a filter in a drop-down adds or removes a query key on the provider and reloads.
 * onViewCreated must run first, since it creates the provider, the adapter and the header that the
 * other methods use.
 */
package com.i.jianzhao.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.PageModel;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.City;
import com.i.api.model.job.Company;
import com.i.api.model.job.Job;
import com.i.api.request.CompaniesSearchRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.provider.DataConsumer;
import com.i.core.provider.DataProvider;
import com.i.core.utils.TextRenderUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.model.SearchConditionItem;
import com.i.jianzhao.model.SearchConditionItem.SearchCondition;
import com.i.jianzhao.provider.SearchJobProvider;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.ui.view.NoticeFootView;
import com.i.jianzhao.ui.view.dropWindow.SingleSelectDropDownWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearchResult extends BaseFragment implements DataConsumer<List<Job>> {

    @Bind(R.id.search_result)
    AutoLoadListView listView;
    @Bind(R.id.search_conditions)
    ViewSearchConditionsSelect searchConditionView;

    AdapterJobsSearch jobAdapter;
    HeaderSearchCompanies header;
    SearchJobProvider provider;


    @Override
    public void didFinishedLoadingData(DataProvider provider, List<Job> items, DataConsumer.LoadingType tag) {
        // Only a SearchJobProvider supplies the header's job count, taken from its paginator
        // total; any other provider leaves the count as it was.
        if (provider instanceof SearchJobProvider) {
            SearchJobProvider jobProvider = (SearchJobProvider) provider;
            if (this.header != null)
                this.header.setJobCountView(jobProvider.getPaginator().getTotal());
        }

        // The condition bar is shown on the first successful load and is never hidden again here.
        if (searchConditionView.getVisibility() == View.GONE)
            searchConditionView.setVisibility(View.VISIBLE);

        // The adapter gets the list exactly as the provider reports it, and the footer below is
        // sized from the same list.
        jobAdapter.setItems(items);

        // Footer loading follows the provider's isNoMoreData flag, which is checked again after
        // every load.
        if (provider.isNoMoreData){
            listView.setDisableFooterLoading();
        }else {
            listView.enableFooterLoading();
        }

        jobAdapter.notifyDataSetChanged();
        listView.changeFooterView(items.size());
        // The progress dialog that doSearch opens is closed here on success and in didLoadDataFail
        // on error.
        UIManager.getInstance().hiddenProgressDialog();
    }

    @Override
    public void didLoadDataFail(DataProvider provider, String errorMsg, DataConsumer.LoadingType tag) {
        UIManager.getInstance().hiddenProgressDialog();
        UIManager.getInstance().showNoticeToastStr(errorMsg);
    }

    /**
     * Starts a new search for k. It does nothing until onViewCreated has made the provider, or
     * while the fragment has no activity.
     */
    public void doSearch(String k) {
        if (this.provider == null)
            return;

        if (this.getActivity() == null)
            return;

        // The key is set before any load, so both loadNew and the empty-result footer text use the
        // new keyword.
        this.provider.key = k;
        UIManager.getInstance().showProgressDialog(this.getActivity());

        // The company search runs first and the job load starts only in its callback, so the
        // header is filled before the list reloads.
        new CompaniesSearchRequest(k, null).run(this.getActivity(), new BaseCallback<PageModel<Company>>() {
            @Override
            public void onCompleted(Exception e, PageModel<Company> pageModel, BaseStatus baseStatus) {
                // On an error the header keeps the previous companies, but the job load below
                // still runs.
                if (e == null) {
                    header.setItems(pageModel.getDataList());
                    header.setCount(pageModel.getPaginator().getTotal());
                }
                provider.loadNew();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The provider reports its results back to this fragment, which is its DataConsumer.
        this.provider = new SearchJobProvider(this, this.getActivity());

        this.jobAdapter = new AdapterJobsSearch(this.getActivity());
        this.header = HeaderSearchCompanies.newInstance(this.getActivity());

        // The header is added before setAdapter so that it sits above the job rows.
        this.listView.addHeaderView(this.header);
        this.listView.setAdapter(this.jobAdapter);

        this.listView.setFooterDividersEnabled(true);
        this.listView.setHeaderDividersEnabled(false);

        this.listView.setFooterListener(new AutoLoadListView.FooterStateListener() {
            @Override
            public void footViewVisible() {
                // Further pages are fetched only when rows already exist, so a footer that appears
                // on an empty list does not start paging.
                if (jobAdapter.getCount() > 0)
                    provider.loadMore();
            }

            @Override
            public NoticeFootView getEmptyContentFooter() {
                NoticeFootView view = NoticeFootView.newInstance(getActivity());
                // The message is markup: the search key is wrapped by stringWithColor and the two
                // lines are joined with a br tag.
                view.setMsgLine1Text("未找到与\"" + TextRenderUtil.stringWithColor(provider.key,"#FF5050") + "\"相关职位" + "<br>换个关键词搜索吧～");
                view.setIcon(R.drawable.search_empty_result);
                view.stopLoading();
                return view;
            }
        });

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Logs an analytics event before opening the job detail page.
                MobclickAgent.onEvent(getActivity(), "search_resultposition");
                UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(jobAdapter.getItem(position)), TransactionUtil.Transaction.PUSH_IN);
            }
        });

        // Tapping a condition opens a single-choice drop-down below the bar, preselected at the
        // item's current index, and turns the choice into provider query keys.
        searchConditionView.selectConditionListener = new ViewSearchConditionsSelect.SelectConditionListener() {
            @Override
            public void onConditionSelect(final SearchConditionItem item) {
                SingleSelectDropDownWindow.Builder windowBuilder = new SingleSelectDropDownWindow.Builder(getActivity());
                windowBuilder.items((ArrayList) item.getShowArrayList(), item.getSelectIndex())
                        .itemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The chosen index is stored on the item first, so the bar shows
                                // it when reloadDate runs.
                                item.setSelectIndex(position);
                                // A String value is a plain query value, while a City value sets
                                // province and city together.
                                if (item.getValueByPosition(position) instanceof String) {
                                    item.setValue((String) item.getValueByPosition(position));
                                    if (item.getType() == SearchCondition.Salary) {
                                        // The salary key is read from the condition type's table
                                        // by position, not from the item's value.
                                        String key = item.getType().getValueByIndex(position);
                                        // 不限 clears both salary bounds, reloads and returns before
                                        // the reloadDate call below.
                                        if (key.equals("不限")) {
                                            provider.removeKeyValue("salary_low");
                                            provider.removeKeyValue("salary_high");
                                            provider.loadNew();
                                            return;
                                        } else {
                                            // salary values are encoded as "low_high"
                                            String[] salary = key.split("_");
                                            // For example, "3_5" gives salary_low "3" and
                                            // salary_high "5". A key that does not split into
                                            // exactly two parts leaves the salary keys unchanged,
                                            // yet loadNew below still runs.
                                            if (salary.length == 2) {
                                                String salaryHigh = salary[1];
                                                String salaryLow = salary[0];
                                                provider.addKeyValue("salary_low", salaryLow);
                                                provider.addKeyValue("salary_high", salaryHigh);
                                            }
                                        }
                                    } else {
                                        // Other conditions use item.getKey() as the query name,
                                        // and 不限 removes that key so the provider stops filtering
                                        // by it.
                                        String k = item.getType().getValueByIndex(position);
                                        if (k.equals("不限")) {
                                            provider.removeKeyValue(item.getKey());
                                        } else {
                                            provider.addKeyValue(item.getKey(), k);
                                        }
                                    }
                                    provider.loadNew();
                                } else if (item.getValueByPosition(position) instanceof City) {
                                    City city = (City) item.getValueByPosition(position);
                                    // A City named 不限 clears both location keys. Any other City
                                    // sets both keys.
                                    if (city.getCity().equals("不限")) {
                                        provider.removeKeyValue("work_province");
                                        provider.removeKeyValue("work_city");
                                    } else {
                                        provider.addKeyValue("work_province", city.getProvince());
                                        provider.addKeyValue("work_city", city.getCity());
                                    }
                                    provider.loadNew();
                                }
                                // Refreshes the bar's labels after a choice has been applied.
                                searchConditionView.reloadDate();
                            }
                        })
                        .onDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Closing the drop-down without a choice also refreshes the bar.
                                searchConditionView.reloadDate();
                            }
                        }).belowView(searchConditionView)
                        .show((ViewGroup) getView());
            }
        };
    }
}
