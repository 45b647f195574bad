/*
 * Fetches system messages with a GET and reads the reply as an UnreadSystemMessage.
 */
package com.i.api.request;

import com.i.api.model.UnreadSystemMessage;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class UnreadSystemMessageRequest extends BaseRequest<UnreadSystemMessage> {
    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        // A limit of 1 asks for at most one system message.
        requestParams.put("limit",1);
        return requestParams;
    }

    @Override
    public String getUrl() {
        return "/api/v2/messages/system";
    }
}
