/*
 * Pages through system messages from the v2 API with GET, sending only the paging parameters
 * PageRequest builds.
 */
package com.i.api.request;

import com.i.api.model.Message;
import com.i.api.model.PageModel;
import com.i.api.request.base.RequestParams;

public class MessageSystemRequest extends PageRequest<PageModel<Message>> {

    public MessageSystemRequest(String pageId) {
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
        // Each later page is a new instance holding only the page id it is given.
        return new MessageSystemRequest(pageId);
    }

    @Override
    public String getUrl() {
        return "/api/v2/messages/system";
    }
}
