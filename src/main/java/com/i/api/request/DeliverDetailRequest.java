/*
 * Fetches one application record with a GET; the caller picks whether the id is looked up as an
 * application id or as a job id.
 */
package com.i.api.request;

import com.i.api.model.wish.Delivery;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class DeliverDetailRequest extends BaseRequest<Delivery> {

    /**
     * One of these two names is passed as key, and the id is sent under it, e.g. ("42",
     * KEY_JOB_ID) sends job_id=42.
     */
    public static final String KEY_APPLICATION_ID = "application_id";
    public static final String KEY_JOB_ID = "job_id";

    private String id;
    private String key;

    public DeliverDetailRequest(String id, String key) {
        this.id = id;
        this.key = key;
    }


    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add(key, id);
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v1/applications";
    }
}
