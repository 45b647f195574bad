/*
 * Sends a phone number and the time an SMS was sent to the SMS detect webhook, without
 * authentication; the HTTP method comes from BaseRequest's default.
 */
package com.i.api.request;

import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class SMSDetectRequest extends BaseRequest<BaseStatus> {


    private long sendSmsTime;
    private String mobile;

    public SMSDetectRequest(long sendSmsTime, String mobile) {
        this.sendSmsTime = sendSmsTime;
        this.mobile = mobile;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        // send_time goes out as the long held at that moment, so a setSendSmsTime call made before
        // the params are built changes what is sent.
        params.add("send_time", sendSmsTime);
        return params;
    }

    public long getSendSmsTime() {
        return sendSmsTime;
    }

    @Override
    public String getUrl() {
        return "/webhook/sms/detect";
    }

    public void setSendSmsTime(long sendSmsTime) {
        this.sendSmsTime = sendSmsTime;
    }
    @Override
    public boolean shouldAuth() {
        return false;
    }
}
