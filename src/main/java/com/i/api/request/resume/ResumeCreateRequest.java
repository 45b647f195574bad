/*
 * Creates a resume by POST with a contact phone and mail, and returns the created Resume decoded
 * from the data field.
 */
package com.i.api.request.resume;

import com.i.api.model.resume.Resume;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

/**
 * 创建简历
 */
public class ResumeCreateRequest extends BaseRequest<Resume> {

    private String email;
    private String mobile;

    /**
     * getRequestParams reads the fields when run sends the request, so setters called before run
     * take effect.
     */
    public ResumeCreateRequest(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.add("contact_number", getMobile());
        // The email stays null unless setEmail is called. It is passed to add without the
        // null-to-empty conversion that the update requests use.
        requestParams.add("contact_mail", getEmail());
        return requestParams;
    }

    @Override
    public String getUrl() {
        return "/api/v1/resumes/create";
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
