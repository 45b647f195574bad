/*
 * Builds the paged GET request for job search, with a fixed page size of 20 and either a keyword
 * or a map of extra query conditions. getNextRequest carries both the keyword and the conditions
 * forward, so every later page keeps the same filters.
 */
package com.i.api.request;

import com.i.api.model.PageModel;
import com.i.api.model.job.Job;
import com.i.api.request.base.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class SearchJobRequest extends PageRequest<PageModel<Job>> {

    private String key;
    /**
     * Each entry is sent as its own query parameter after page, limit and search, using the map
     * key as the parameter name.
     */
    private HashMap<String, String> searchConditions;

    public SearchJobRequest(String page, String key) {
        super(page);
        pageId = page;
        this.key = key;
    }

    public SearchJobRequest(String page, HashMap<String, String> searchConditions) {
        super(page);
        this.searchConditions = searchConditions;
    }

    @Override
    public RequestParams getBaseRequestParams() {
        RequestParams params = new RequestParams();
        // A missing page falls back to the first page, and that default is stored back into
        // pageId.
        if (pageId == null) {
            pageId = "1";
        }
        params.add("page", pageId);
        params.add("limit", 20);
        params.add("search", key);
        if (searchConditions != null) {
            for (Map.Entry<String, String> entry : searchConditions.entrySet()) {
                params.add(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public PageRequest<PageModel<Job>> getNextRequest(String pageId) {
        // The next request shares this same conditions map instead of a copy, so a change to the
        // map affects both requests.
        SearchJobRequest next = new SearchJobRequest(pageId, key);
        next.setSearchConditions(searchConditions);
        return next;
    }

    public HashMap<String, String> getSearchConditions() {
        return searchConditions;
    }

    @Override
    public String getUrl() {
        return "/api/v1/search/jobs";
    }

    public void setSearchConditions(HashMap<String, String> searchConditions) {
        this.searchConditions = searchConditions;
    }
}
