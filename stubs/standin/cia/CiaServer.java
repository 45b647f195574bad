// Stand-in for the verification and config servers of the cn.alrilia missed-call verification SDK (a
// sign-in service that can't be had). It speaks the SDK's protocol over MessageCodec frames on 127.0.0.1:
// a verification request (010201) gets a transaction, a calling number whose last 4 digits are the code and
// a timeout (010101), and the connection stays open until the client reports the result (0102xx), which
// is recorded by transaction for tests; config requests (040201) get key=value lines unless the client has
// this version; reconnect checks (040203) are answered "00" (nothing to retry); device info (020201) is
// accepted. No call is placed: the user's code is the last 4 digits of the number sent in 010101.
package standin.cia;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import cn.alrilia.sdk.auth.codec.MessageCodec;
import cn.alrilia.sdk.auth.message.AuthMessage;
import cn.alrilia.sdk.auth.message.ConfigMessage;

public final class CiaServer {

    private static final String CONFIG_VERSION = "1";
    private static final String CODE_TIMEOUT_SECONDS = "60";

    private final MessageCodec codec = new MessageCodec();
    private final Random random = new Random();
    private final Map<String, String> config = new LinkedHashMap<String, String>();
    private final List<Socket> sockets = new ArrayList<Socket>();
    private ServerSocket serverSocket;
    private int transCount;
    private final Map<String, AuthMessage> results = new LinkedHashMap<String, AuthMessage>();

    public CiaServer() {
        config.put("version", CONFIG_VERSION);
        config.put("auth_code_timeout", "120000");
        config.put("hold_mode_delay", "3000");
        config.put("binding_verify_delay", "2000");
        config.put("data_collection_enable", "false");
    }

    public void start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        final Socket socket = serverSocket.accept();
                        synchronized (sockets) {
                            sockets.add(socket);
                        }
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }, "cia-standin-conn");
                        t.setDaemon(true);
                        t.start();
                    }
                } catch (IOException e) {
                    // stopped
                }
            }
        }, "cia-standin-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        close(serverSocket);
        synchronized (sockets) {
            for (Socket socket : sockets) {
                close(socket);
            }
            sockets.clear();
        }
    }

    /**
     * The result (type, transId) a client reported for a transaction, waiting up to waitMillis for it.
     */
    public synchronized AuthMessage result(String transId, long waitMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMillis;
        while (!results.containsKey(transId) && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return results.get(transId);
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = socket.getOutputStream();
            Map msg;
            while ((msg = (Map) codec.decode(in, Map.class)) != null) {
                if (!answer(msg, out)) {
                    break;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            close(socket);
        }
    }

    /**
     * Answers one message; false when the exchange is over and the connection is to be closed.
     */
    private boolean answer(Map msg, OutputStream out) throws IOException {
        String type = String.valueOf(msg.get("type"));
        if ("010201".equals(type)) {
            AuthMessage reply = new AuthMessage();
            reply.type = "010101";
            reply.transId = nextTransId();
            reply.code = String.format(Locale.US, "0100000%04d", random.nextInt(10000));
            reply.timeout = CODE_TIMEOUT_SECONDS;
            write(out, reply);
            return true;
        }
        if (type.startsWith("0102")) {
            AuthMessage result = new AuthMessage();
            result.type = type;
            result.transId = (String) msg.get("transId");
            synchronized (this) {
                results.put(result.transId, result);
                notifyAll();
            }
            return false;
        }
        if ("040201".equals(type)) {
            ConfigMessage reply = new ConfigMessage();
            reply.type = "040101";
            reply.content = CONFIG_VERSION.equals(msg.get("content")) ? "00" : configLines();
            write(out, reply);
            return true;
        }
        if ("040203".equals(type)) {
            ConfigMessage reply = new ConfigMessage();
            reply.type = "040103";
            reply.content = "00";
            write(out, reply);
        }
        return false;
    }

    private synchronized String nextTransId() {
        transCount++;
        return String.format(Locale.US, "T%d%04d", System.currentTimeMillis() / 1000, transCount);
    }

    private String configLines() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : config.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        return sb.toString();
    }

    private void write(OutputStream out, Object msg) throws IOException {
        out.write(codec.encode(msg));
        out.flush();
    }

    private static void close(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            // ignore
        }
    }
}
