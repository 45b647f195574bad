/*
 * Posts a resume's education entries as one JSON array under educations to that resume's
 * set_educations path. The reply decodes to BaseStatus.
 */
package com.i.api.request.resume;

import com.i.api.model.base.BaseStatus;
import com.i.api.model.resume.Resume;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class ResumeUpdateEducationInfoRequest extends BaseRequest<BaseStatus> {
    /**
     * %s is filled with resume.getId() in getUrl.
     */
    private final String URL = "/api/v1/resumes/%s/set_educations";

    private Resume resume;

    public ResumeUpdateEducationInfoRequest(Resume resume) {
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
        requestParams.add("educations", NullToArrayString(resume.getEducationExpList()));
        return requestParams;
    }

    @Override
    public String getUrl() {
        return String.format(URL, resume.getId());
    }
}
