package com.i.jianzhao.provider;

import android.content.Context;
import android.text.TextUtils;

import com.i.api.model.PageModel;
import com.i.api.model.Paginator;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.job.Job;
import com.i.api.request.SearchJobRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.provider.DataConsumer;
import com.i.core.provider.DataProvider;
import com.i.jianzhao.system.UIManager;

import java.util.HashMap;
import java.util.List;

/**
 * Job search results page by page: SearchJobRequest with the keyword in key and the chosen filters
 * (nature, category, size, salary_low/high, work_province/city...) as extra query keys. Each page
 * after the first is asked for by the next_page_id of the page before; none means the last page.
 * Each job comes decorated, as the result rows show its derived text.
 */
public class SearchJobProvider extends DataProvider<Job> {

    /**
     * The search keyword; set before loadNew.
     */
    public String key;

    private final HashMap<String, String> conditions = new HashMap<String, String>();
    private Paginator paginator;
    private String nextPageId;
    private int lastLoadId;

    public SearchJobProvider(DataConsumer<List<Job>> consumer, Context context) {
        super(context, consumer);
    }

    /**
     * The paginator of the last page loaded (its total counts every matching job); an empty one
     * before any page has come.
     */
    public Paginator getPaginator() {
        return paginator == null ? new Paginator() : paginator;
    }

    public void addKeyValue(String key, String value) {
        conditions.put(key, value);
    }

    public void removeKeyValue(String key) {
        conditions.remove(key);
    }

    @Override
    protected void load(final DataConsumer.LoadingType type, final int loadId) {
        lastLoadId = loadId;
        SearchJobRequest request = new SearchJobRequest(type == DataConsumer.LoadingType.LOAD_NEW ? null : nextPageId, key);
        // A copy, so a filter changed while this page loads does not alter it.
        request.setSearchConditions(new HashMap<String, String>(conditions));
        request.run(context, new BaseCallback<PageModel<Job>>() {
            @Override
            public void onCompleted(Exception e, PageModel<Job> result, BaseStatus status) {
                // A page of a load that a later one replaced must not move the paging state.
                if (loadId != lastLoadId) {
                    return;
                }
                if (e != null) {
                    pageFailed(loadId, type, UIManager.errorMsgByEx(e));
                    return;
                }
                if (result != null && result.getPaginator() != null) {
                    paginator = result.getPaginator();
                }
                if (result != null && result.getDataList() != null) {
                    // The rows show the derived text (salary, tags), filled in by decorate.
                    for (Job job : result.getDataList()) {
                        job.decorate(context);
                    }
                }
                nextPageId = result == null || result.getPaginator() == null ? null : result.getPaginator().getNextPageId();
                pageLoaded(loadId, type, result == null ? null : result.getDataList(), TextUtils.isEmpty(nextPageId));
            }
        });
    }
}
