/*
 * Pages through the v2 message list with GET; the class adds no parameters, so PageRequest's
 * page_id, limit and direction are all it sends.
 */
package com.i.api.request;

import com.i.api.model.Message;
import com.i.api.model.PageModel;
import com.i.api.request.base.RequestParams;

public class MessageRequest extends PageRequest<PageModel<Message>> {
    public MessageRequest(String pageId) {
        super(pageId);
    }

    @Override
    public RequestParams getBaseRequestParams() {
        return null;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public PageRequest<PageModel<Message>> getNextRequest(String pageId) {
        // A next page is a new request for that page id.
        return new MessageRequest(pageId);
    }

    @Override
    public String getUrl() {
        return "/api/v2/messages";
    }

}
