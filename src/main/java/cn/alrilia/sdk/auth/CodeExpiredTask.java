/*
 * Runnable that marks its client failed by setting state and message, then calling notifyFailed.
 */
package cn.alrilia.sdk.auth;

final class CodeExpiredTask implements Runnable {

    private VerifyCodeClient client;

    CodeExpiredTask(VerifyCodeClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        client.state = 4;
        client.message = "验证码过期";
        // Fields are assigned before this call, so anything it reads sees the new values.
        client.notifyFailed();
    }

}
