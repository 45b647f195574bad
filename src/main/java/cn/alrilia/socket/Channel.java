/*
 * Contract for one connection to a server: connect to an address, send messages, close, and query
 * whether it is connected.
 */
package cn.alrilia.socket;

import java.net.InetSocketAddress;

/**
 * 与服务器之间的一条连接
 */
public interface Channel {

    void connect(InetSocketAddress address);

    void send(Object msg);

    void close();

    boolean isConnected();
}
