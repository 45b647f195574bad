/*
 * Fires when the server-given wait for a code runs out. It sets state 3 and reports failure, which
 * VerifyCodeClient maps to reply type "010294".
 */
package cn.alrilia.sdk.auth;

final class RequestTimeoutTask implements Runnable {

    private VerifyCodeClient client;

    RequestTimeoutTask(VerifyCodeClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        client.state = 3;
        client.message = "请求超时";
        client.notifyFailed();
    }
}
