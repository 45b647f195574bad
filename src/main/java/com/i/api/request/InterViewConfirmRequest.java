/*
 * Answers an interview invitation: the application id goes into the path and the answer is POSTed
 * as status.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class InterViewConfirmRequest extends BaseRequest<BaseStatus> {

    /**
     * Pass one of these as result, giving status=accept or status=refuse; KEY_REJECT's value is
     * "refuse", not "reject".
     */
    public static final String KEY_ACCEPT = "accept";
    public static final String KEY_REJECT = "refuse";

    private final String URL = "/api/v1/applications/status/%s";

    private String id;

    private String result;

    public InterViewConfirmRequest(String id, String result) {
        this.id = id;
        this.result = result;
    }


    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("status", result);
        return params;
    }

    @Override
    public String getUrl() {
        // E.g. id "7" gives /api/v1/applications/status/7.
        return String.format(URL, id);
    }
}
