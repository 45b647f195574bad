/*
 * Posts a resume's skill list as a JSON array under skills to that resume's set_skills path. The
 * reply decodes to BaseStatus.
 */
package com.i.api.request.resume;

import com.i.api.model.base.BaseStatus;
import com.i.api.model.resume.Resume;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class ResumeUpdateSkillRequest extends BaseRequest<BaseStatus> {

    /**
     * %s is filled with resume.getId() in getUrl.
     */
    private final String URL = "/api/v1/resumes/%s/set_skills";

    private Resume resume;

    public ResumeUpdateSkillRequest(Resume resume) {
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
        requestParams.add("skills", NullToArrayString(resume.getSkillList()));
        return requestParams;
    }

    @Override
    public String getUrl() {
        return String.format(URL, resume.getId());
    }
}
