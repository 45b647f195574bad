/*
 * Settings for a channel: an address and the codec that frames messages. Only the codec has a
 * getter, and ChannelImpl takes its address as the connect argument.
 */
package cn.alrilia.socket;

import java.net.InetSocketAddress;

import cn.alrilia.sdk.auth.codec.MessageCodec;

public final class ChannelConfig {

    private InetSocketAddress address;
    private MessageCodec codec;

    public void setAddress(InetSocketAddress address) {
        this.address = address;
    }

    public void setCodec(MessageCodec codec) {
        this.codec = codec;
    }

    public MessageCodec getCodec() {
        return codec;
    }
}
