/*
 * Process-wide, lazily created runner that executes each AbstractSocketClient as a task on a
 * cached pool of daemon threads named cia-client.
 */
package cn.alrilia.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import cn.alrilia.sdk.auth.AbstractSocketClient;

/**
 * 在工作线程中运行各个客户端（连接并发送请求）
 */
public final class ClientManager {

    private static ClientManager instance;

    /**
     * A cached pool makes a new thread whenever all are busy and reuses idle ones; daemon threads
     * do not keep the process's JVM alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "cia-client");
            t.setDaemon(true);
            return t;
        }
    });

    private ClientManager() {
    }

    /**
     * Synchronized so concurrent first calls share one pool.
     */
    public static synchronized ClientManager getInstance() {
        if (instance == null) {
            instance = new ClientManager();
        }
        return instance;
    }

    public void addClient(AbstractSocketClient client) {
        executor.execute(client);
    }
}
