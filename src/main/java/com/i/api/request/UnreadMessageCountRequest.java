/*
 * Asks for the unread message count with a GET that carries no parameters, and reads the reply as
 * an UnreadCount.
 */
package com.i.api.request;

import com.i.api.model.UnreadCount;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class UnreadMessageCountRequest extends BaseRequest<UnreadCount> {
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
        return "/api/v2/messages/unread/count";
    }
}
