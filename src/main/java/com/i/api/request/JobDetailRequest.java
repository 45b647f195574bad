/*
 * Loads one job with a GET whose path ends in the job id; no parameters are sent.
 */
package com.i.api.request;

import com.i.api.model.job.Job;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class JobDetailRequest extends BaseRequest<Job> {
    private final String URL = "/api/v1/jobs/%s";

    private String id;

    public JobDetailRequest(String id) {
        this.id = id;
    }


    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getUrl() {
        // Id "3" gives /api/v1/jobs/3.
        return String.format(URL, id);
    }
}
