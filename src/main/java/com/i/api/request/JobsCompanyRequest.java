/*
 * Lists one company's jobs page by page without authentication; the company id is sent as
 * enterprise_id next to PageRequest's paging parameters.
 */
package com.i.api.request;

import com.i.api.model.PageModel;
import com.i.api.model.job.Job;
import com.i.api.request.base.RequestParams;

public class JobsCompanyRequest extends PageRequest<PageModel<Job>> {

    String companyId;

    public JobsCompanyRequest(String pageId, String companyId) {
        super(pageId);
        this.companyId = companyId;
    }

    @Override
    public RequestParams getBaseRequestParams() {
        RequestParams params = new RequestParams();
        // E.g. page "2" and company "c9" send enterprise_id=c9, page_id=2, limit=20 and
        // direction=forword.
        params.add("enterprise_id", companyId);
        return params;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public PageRequest<PageModel<Job>> getNextRequest(String pageId) {
        // The company id is carried over so later pages stay on the same company.
        return new JobsCompanyRequest(pageId, companyId);
    }

    @Override
    public String getUrl() {
        return "/api/v1/jobs/list";
    }

    @Override
    public boolean shouldAuth() {
        return false;
    }
}
