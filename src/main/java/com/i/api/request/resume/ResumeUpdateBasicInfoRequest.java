/*
 * Posts a resume's basic fields to its update path, which is built from the resume id. The reply
 * is decoded as BaseStatus.
 */
package com.i.api.request.resume;

import com.i.api.model.base.BaseStatus;
import com.i.api.model.resume.Resume;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class ResumeUpdateBasicInfoRequest extends BaseRequest<BaseStatus> {
    /**
     * %s takes resume.getId(); for example, id 42 gives /api/v1/resumes/42/update.
     */
    private final String URL = "/api/v1/resumes/%s/update";
    private Resume resume;

    public ResumeUpdateBasicInfoRequest(Resume resume) {
        this.resume = resume;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {

        // Null strings become "", list fields become JSON arrays, and the radar goes through its
        // own toJson, so no value passed to add is null.
        RequestParams requestParams = new RequestParams();
        requestParams.add("description", NullToString(resume.selfIntro));
        requestParams.add("sns", NullToArrayString(resume.getWebUrlList()));
        requestParams.add("ability", NullToDicJson(resume.getRadar()));
        requestParams.add("will", NullToString(resume.getJobIntention()));
        requestParams.add("contact_number", NullToString(resume.getMobile()));
        requestParams.add("contact_mail", NullToString(resume.getEmail()));
        requestParams.add("labels", NullToArrayString(resume.getLabels()));
        requestParams.add("education", NullToString(resume.getHighDegree()));
        return requestParams;
    }

    @Override
    public String getUrl() {
        return String.format(URL, resume.getId());
    }
}
