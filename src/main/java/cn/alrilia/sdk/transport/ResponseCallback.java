package cn.alrilia.sdk.transport;

import cn.alrilia.sdk.auth.message.AuthMessage;

/**
 * RetryRequestSender 的发送结果
 */
public abstract class ResponseCallback {

    /**
     * 消息已送达服务器
     */
    public abstract void onSuccess(AuthMessage msg);

    /**
     * 重试后仍未送达
     */
    public abstract void onFailure(AuthMessage msg);
}
