/*
 * Loads one company's details with a GET, building the path from the id passed in and sending no
 * parameters.
 */
package com.i.api.request;

import com.i.api.model.job.Company;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class CompanyDetailRequest extends BaseRequest<Company> {

    private final String URL = "/api/v1/enterprises/%s";

    private String id;

    public CompanyDetailRequest(String id) {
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
        // Formatted on each call, e.g. id "12" gives /api/v1/enterprises/12.
        return String.format(URL, id);
    }
}
