/*
 * Base for clients that exchange AuthMessage objects. sendRequest creates a message stamped with
 * the subclass's messageType, lets prepareRequest fill in the rest, and sends it; replies are cast
 * to AuthMessage and passed to handleResponse.
 */
package cn.alrilia.sdk.auth;

import cn.alrilia.sdk.auth.message.AuthMessage;

public abstract class RequestClient extends AbstractSocketClient {

    /**
     * Must be set in the subclass constructor, because sendRequest copies it into every request.
     */
    protected String messageType;

    /**
     * 构造请求消息
     */
    public abstract AuthMessage prepareRequest(AuthMessage msg);

    @Override
    public final Class getMessageClass() {
        return AuthMessage.class;
    }

    /**
     * 处理服务器下发消息
     */
    public abstract void handleResponse(AuthMessage msg);

    @Override
    public void handleMessage(Object msg) {
        handleResponse((AuthMessage) msg);
    }

    @Override
    protected void sendRequest() {
        AuthMessage msg = new AuthMessage();
        msg.type = messageType;
        channel.send(prepareRequest(msg));
    }

}
