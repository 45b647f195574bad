/*
 * Fetches the benefits of one company with a GET whose path carries the company id; no parameters
 * are sent.
 */
package com.i.api.request;

import com.i.api.model.CompanyBenefit;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class CompanyBenefitRequest extends BaseRequest<CompanyBenefit> {

    private final String URL = "/api/v1/benefits/enterprise/%s";

    private String id;

    public CompanyBenefitRequest(String id) {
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
        // The id fills the %s, so id "5" gives /api/v1/benefits/enterprise/5; a null id becomes
        // the text "null".
        return String.format(URL, id);
    }

}
