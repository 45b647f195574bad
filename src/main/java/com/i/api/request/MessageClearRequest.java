/*
 * Clears unread messages with a POST, optionally limited to one model type such as the system or
 * timeline constants.
 */
package com.i.api.request;

import android.text.TextUtils;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class MessageClearRequest extends BaseRequest<BaseStatus> {

    public static final String CLEAR_TYPE_SYSTEM = "system";
    public static final String CLEAR_TYPE_TIMELINE = "timeline";

    private String clearType;

    public MessageClearRequest(String clearType) {
        this.clearType = clearType;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        // A null or empty type sends no model_type, e.g. new MessageClearRequest(null) posts empty
        // params, while CLEAR_TYPE_SYSTEM sends model_type=system.
        if (!TextUtils.isEmpty(clearType)) {
            params.put("model_type", clearType);
        }
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v2/messages/unread/clear";
    }
}
