/*
 * Receives the outcome of a verification reply retried through RetryRequestSender and only logs
 * it. The failure log line adds des "1".
 */
package cn.alrilia.sdk.auth;

import cn.alrilia.common.util.Utils;
import cn.alrilia.sdk.auth.message.AuthMessage;
import cn.alrilia.sdk.transport.ResponseCallback;

final class VerifyResultCallback extends ResponseCallback {

    VerifyResultCallback(VerifyCodeClient verifyCodeClient) {

    }

    @Override
    public final void onSuccess(AuthMessage msg) {
        Utils.logResult("{\"type\" : \"" + msg.type + "\", transId : \"" + msg.transId + "\"}");
    }

    @Override
    public final void onFailure(AuthMessage msg) {
        Utils.logResult("{\"type\" : \"" + msg.type + "\", transId : \"" + msg.transId + "\", des : \"1\"}");
    }
}
