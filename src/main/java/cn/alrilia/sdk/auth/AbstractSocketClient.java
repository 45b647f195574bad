/*
 * Base for the SDK's socket clients. run() builds a channel to getServerAddress() with
 * MessageCodec framing and this object as its handler, and the channel then calls back into the
 * client. On connect the subclass's sendRequest() writes its first message, each decoded reply
 * goes to handleMessage, and each failure goes to handleError. The channel field is assigned only
 * inside run(), so disconnect() and sendRequest() depend on run() having been called first.
 */
package cn.alrilia.sdk.auth;

import java.net.InetSocketAddress;

import cn.alrilia.common.util.Utils;
import cn.alrilia.sdk.CIAConfig;
import cn.alrilia.sdk.ClientManager;
import cn.alrilia.sdk.auth.codec.MessageCodec;
import cn.alrilia.socket.Channel;
import cn.alrilia.socket.ChannelConfig;
import cn.alrilia.socket.ChannelHandler;
import cn.alrilia.socket.impl.ChannelImpl;

public abstract class AbstractSocketClient implements ChannelHandler, Runnable {

    /**
     * Assigned in run() and null until then, which isConnected() treats as not connected.
     */
    protected Channel channel;

    protected AbstractSocketClient() {
    }

    @Override
    public void onConnected(Channel channel) {
        Utils.log("channelConnected");
        // The connection itself triggers the request, so subclasses never send before the socket
        // is up.
        sendRequest();
    }

    @Override
    public void onClosed(Channel channel) {
        Utils.log("onClose");
    }

    @Override
    public final void onMessage(Object result) {
        handleMessage(result);
    }

    /**
     * 处理服务器响应消息
     */
    public abstract void handleMessage(Object result);

    @Override
    public final void onException(Throwable t) {
        handleError(t);
    }

    /**
     * 发生异常时的处理
     */
    public abstract void handleError(Throwable t);

    /**
     * Defaults to the configured main server; the config and reconnect clients override this to
     * target the config server.
     */
    protected InetSocketAddress getServerAddress() {
        return new InetSocketAddress(CIAConfig.getServerHost(), CIAConfig.getServerPort());
    }

    public final void disconnect() {
        channel.close();
    }

    public void register() {
        ClientManager.getInstance().addClient(this);
    }

    protected abstract void sendRequest();

    public final boolean isConnected() {
        return channel == null ? false : channel.isConnected();
    }

    public void run() {
        try {
            InetSocketAddress address = getServerAddress();
            ChannelConfig cfg = new ChannelConfig();
            cfg.setAddress(address);
            cfg.setCodec(new MessageCodec());
            channel = new ChannelImpl(cfg, this);
            channel.connect(address);
        } catch (Exception e) {
            e.printStackTrace();
            handleError(e);
        }
    }

}
