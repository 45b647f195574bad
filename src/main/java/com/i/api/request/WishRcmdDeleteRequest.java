/*
 * Deletes one entry by job id with a DELETE that carries the id in its path and sends no
 * parameters, and reads the reply as a BaseStatus.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class WishRcmdDeleteRequest extends BaseRequest<BaseStatus> {
    /**
     * The %s takes jobId, so "7" gives /api/v1/wishes/search/7.
     */
    String url = "/api/v1/wishes/search/%s";
    String jobId;

    public WishRcmdDeleteRequest(String jobId) {
        this.jobId = jobId;
    }

    @Override
    public Method getMethod() {
        return Method.DELETE;
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return String.format(url, jobId);
    }
}
