/*
 * Callbacks a channel makes on connect, on close, for each decoded message and on errors, plus the
 * class incoming frames decode into.
 */
package cn.alrilia.socket;

/**
 * 连接事件的处理者
 */
public interface ChannelHandler {

    void onConnected(Channel channel);

    void onClosed(Channel channel);

    void onMessage(Object result);

    void onException(Throwable t);

    /**
     * 收到的消息解码成的类型
     */
    Class getMessageClass();
}
