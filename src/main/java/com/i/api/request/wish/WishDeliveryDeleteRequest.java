/*
 * Deletes a wish-related item with a DELETE whose path holds the id, passing the item kind as the
 * type parameter; the two constants are the type values this class defines.
 */
package com.i.api.request.wish;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class WishDeliveryDeleteRequest extends BaseRequest<BaseStatus> {

    public static final String KEY_TYPE_WISH = "wishes";
    public static final String KEY_TYPE_DELIVER = "application";

    private String id;
    private String type;

    /**
     * %s takes the id, e.g. "42" gives "/api/v1/wishes/42"; a null id gives "/api/v1/wishes/null".
     */
    private final String URL = "/api/v1/wishes/%s";

    public WishDeliveryDeleteRequest(String id, String type) {
        this.type = type;
        this.id = id;
    }

    @Override
    public Method getMethod() {
        return Method.DELETE;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("type", type);
        return params;
    }

    @Override
    public String getUrl() {
        return String.format(URL, id);
    }
}
