/*
 * Runs one blocking TCP connection. connect() connects on the calling thread, calls onConnected,
 * then starts a daemon reader that decodes frames into the handler's message class and passes each
 * to onMessage until end of stream or an error. send() encodes on the caller and queues the write
 * on one writer thread, so frames go out whole and in call order. close() acts once: it marks the
 * channel closed, queues the socket close behind pending writes, stops the writer and calls
 * onClosed only for a channel that had connected. Errors pass through fail(), which reports
 * onException unless the channel is already closed.
 */
package cn.alrilia.socket.impl;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import cn.alrilia.common.util.Utils;
import cn.alrilia.socket.Channel;
import cn.alrilia.socket.ChannelConfig;
import cn.alrilia.socket.ChannelHandler;

/**
 * TCP 连接：连接后回调 onConnected，读线程把收到的帧解码后交给 onMessage；
 * 发送在写线程中按顺序进行，因此可在主线程调用 send
 */
public final class ChannelImpl implements Channel {

    private static final int CONNECT_TIMEOUT = 10 * 1000;

    private final ChannelConfig config;
    private final ChannelHandler handler;
    private final ExecutorService writer;
    private Socket socket;
    private DataInputStream in;
    private OutputStream out;
    /**
     * Guarded by this; closed stays true once set, and connected is never true after close.
     */
    private boolean connected;
    private boolean closed;

    public ChannelImpl(ChannelConfig config, ChannelHandler handler) {
        this.config = config;
        this.handler = handler;
        writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "cia-channel-writer");
                t.setDaemon(true);
                return t;
            }
        });
    }

    @Override
    public void connect(InetSocketAddress address) {
        try {
            socket = new Socket();
            // Blocks the calling thread for up to 10 seconds.
            socket.connect(address, CONNECT_TIMEOUT);
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = socket.getOutputStream();
            synchronized (this) {
                // A close() during the blocking connect leaves connected false, so the channel
                // does not become connected after closing.
                connected = !closed;
            }
            handler.onConnected(this);
        } catch (Exception e) {
            // Connect failures, including one thrown by onConnected, go to fail and no reader
            // starts.
            fail(e);
            return;
        }
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read();
            }
        }, "cia-channel-reader");
        reader.setDaemon(true);
        reader.start();
    }

    private void read() {
        try {
            // Rechecked before each frame; a read blocked in decode when close runs throws once
            // the socket closes, and fail stays silent because closed is already set.
            while (isConnected()) {
                Object msg = config.getCodec().decode(in, handler.getMessageClass());
                if (msg == null) {
                    // End of stream closes the channel without onException.
                    break;
                }
                handler.onMessage(msg);
            }
        } catch (Exception e) {
            fail(e);
            return;
        }
        close();
    }

    private void fail(Throwable t) {
        boolean report;
        synchronized (this) {
            // Errors after close, such as the reader failing on a closed socket, are not reported.
            report = !closed;
        }
        if (report) {
            handler.onException(t);
        }
        close();
    }

    @Override
    public synchronized void send(Object msg) {
        if (!connected) {
            Utils.log("channel not connected, message dropped: " + msg);
            return;
        }
        // Encoded on the calling thread; only the write runs on the writer.
        final byte[] frame = config.getCodec().encode(msg);
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    out.write(frame);
                    out.flush();
                } catch (IOException e) {
                    fail(e);
                }
            }
        });
    }

    @Override
    public void close() {
        boolean wasConnected;
        synchronized (this) {
            // Only the first call passes; later calls from fail, read or the app return here.
            if (closed) {
                return;
            }
            closed = true;
            wasConnected = connected;
            connected = false;
        }
        // 先发完已排队的消息再关闭
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Null only when close runs before connect created the socket.
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    // ignore
                }
            }
        });
        // Queued writes and the socket close still run, then the writer thread ends; send queues
        // nothing more because connected is false.
        writer.shutdown();
        if (wasConnected) {
            // A failed connect never set connected, so it reports only onException and no
            // onClosed.
            handler.onClosed(this);
        }
    }

    @Override
    public synchronized boolean isConnected() {
        return connected;
    }
}
