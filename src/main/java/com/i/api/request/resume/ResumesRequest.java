/*
 * Fetches resumes by GET, with only the auth token in the query. The BaseRequest<List<Resume>>
 * type argument lets getType decode the data array into a list of Resume.
 */
package com.i.api.request.resume;

import com.i.api.model.resume.Resume;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

import java.util.List;

public class ResumesRequest extends BaseRequest<List<Resume>> {
    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    @Override
    public String getUrl() {
        return "/api/v1/resumes";
    }
}
