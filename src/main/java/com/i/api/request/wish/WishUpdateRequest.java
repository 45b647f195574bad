/*
 * Updates a wish's content with a POST to a path that holds the wish id, sending the new text as
 * the content parameter.
 */
package com.i.api.request.wish;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class WishUpdateRequest extends BaseRequest<BaseStatus> {

    String content;
    String id;

    /**
     * %s takes the id, e.g. "7" gives "/api/v2/wishes/update/7".
     */
    private final String URL = "/api/v2/wishes/update/%s";

    public WishUpdateRequest(String content, String id) {
        this.content = content;
        this.id = id;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("content", content);
        return params;
    }

    @Override
    public String getUrl() {
        return String.format(URL, id);
    }
}
