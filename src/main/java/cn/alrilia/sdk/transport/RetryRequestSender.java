/*
 * Delivers one AuthMessage with retries on a daemon thread started by send(). Each attempt opens a
 * new socket to the stored server, writes one frame and reads until the server closes the
 * connection. The first clean attempt calls onSuccess; when every attempt fails or the wait
 * between attempts is interrupted, onFailure runs instead. Call the setters before send(), since
 * the thread reads the fields as it goes.
 */
package cn.alrilia.sdk.transport;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import cn.alrilia.common.util.Utils;
import cn.alrilia.sdk.CIAConfig;
import cn.alrilia.sdk.auth.codec.MessageCodec;
import cn.alrilia.sdk.auth.message.AuthMessage;

/**
 * 在新连接上把一条消息发给验证服务器，失败时隔一段时间重试。
 * 服务器收到后关闭连接，即为送达。在自己的线程中进行。
 */
public final class RetryRequestSender {

    private final AuthMessage msg;
    private final ResponseCallback callback;
    /**
     * Connect and read timeout in milliseconds, 10 seconds by default.
     */
    private int timeout = 10 * 1000;
    private int retryInterval = 10 * 1000;
    /**
     * Extra attempts after the first; 0 by default, so one try.
     */
    private int retryCount;

    public RetryRequestSender(AuthMessage msg, ResponseCallback callback) {
        this.msg = msg;
        this.callback = callback;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void send() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // retryCount 2 gives attempts i = 0, 1 and 2, with a retryInterval sleep before
                // the second and the third.
                for (int i = 0; i <= retryCount; i++) {
                    if (i > 0) {
                        try {
                            Thread.sleep(retryInterval);
                        } catch (InterruptedException e) {
                            // An interrupt stops retrying and falls through to onFailure.
                            break;
                        }
                    }
                    try {
                        deliver();
                        // Runs on the sender thread, not the caller's.
                        callback.onSuccess(msg);
                        return;
                    } catch (IOException e) {
                        // Only IOException is caught here; the attempt number in the log counts
                        // from 1.
                        Utils.logError("send " + msg.type + " failed (" + (i + 1) + "): " + e);
                    }
                }
                callback.onFailure(msg);
            }
        }, "cia-retry-sender");
        t.setDaemon(true);
        t.start();
    }

    private void deliver() throws IOException {
        MessageCodec codec = new MessageCodec();
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(CIAConfig.getServerHost(), CIAConfig.getServerPort()), timeout);
            // The same timeout bounds each read, so a server that neither replies nor closes fails
            // the attempt.
            socket.setSoTimeout(timeout);
            OutputStream out = socket.getOutputStream();
            out.write(codec.encode(msg));
            out.flush();
            // 等服务器处理完关闭连接
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // decode returns null only at end of stream, so the loop ends when the server closes;
            // reply frames are read and discarded.
            while (codec.decode(in, AuthMessage.class) != null) {
                // 其余回复不需处理
            }
        } finally {
            // Closed after success and after failure alike.
            socket.close();
        }
    }
}
