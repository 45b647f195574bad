/*
 * Posts a resume's project experience list as a JSON array under experiences to that resume's
 * set_experiences path. The reply decodes to BaseStatus.
 */
package com.i.api.request.resume;

import com.i.api.model.base.BaseStatus;
import com.i.api.model.resume.Resume;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class ResumeUpdateProjectExpInfoRequest extends BaseRequest<BaseStatus> {
    /**
     * %s is filled with resume.getId() in getUrl.
     */
    private final String URL = "/api/v1/resumes/%s/set_experiences";

    private Resume resume;

    public ResumeUpdateProjectExpInfoRequest(Resume resume) {
        this.resume = resume;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        // A null list is sent as "" rather than as an empty JSON array.
        requestParams.add("experiences", NullToArrayString(resume.getProjectsExpList()));
        return requestParams;
    }

    @Override
    public String getUrl() {
        return String.format(URL, resume.getId());
    }
}
