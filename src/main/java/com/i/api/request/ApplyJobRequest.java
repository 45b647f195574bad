/*
 * Sends a POST applying for one job, identified by the id given at construction, and decodes the
 * answer as a Delivery.
 */
package com.i.api.request;

import com.i.api.model.wish.Delivery;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class ApplyJobRequest extends BaseRequest<Delivery> {
    private String jobId;

    public ApplyJobRequest(String jobId) {
        this.jobId= jobId;
    }


    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        // The job id goes out as job_id; a fresh params object is built on each call.
        RequestParams params = new RequestParams();
        params.add("job_id", jobId);
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/applications/send";
    }
}
