/*
 * Runs one verification exchange with the main server. On connect with state 0 it sends an
 * "010201" request carrying the app key, user, token and IMSI; with any other state it re-sends
 * the outcome instead. Server messages and timeout tasks move the package-visible state field (1
 * code received, 2 waiting for user input, 3 request timeout, 4 code expired, 5 "97" reply).
 * Timeouts are posted on a Handler created in the constructor, so the constructor needs a thread
 * with a Looper. finishVerify maps the result and state to a reply type and sends it either
 * directly or through RetryRequestSender.
 */
package cn.alrilia.sdk.auth;

import android.os.Handler;
import android.os.SystemClock;

import cn.alrilia.common.util.Utils;
import cn.alrilia.sdk.CIAConfig;
import cn.alrilia.sdk.CIAService;
import cn.alrilia.sdk.auth.message.AuthMessage;
import cn.alrilia.sdk.transport.RetryRequestSender;
import cn.alrilia.socket.Channel;

public class VerifyCodeClient extends RequestClient {

    private int attemptCount;
    /**
     * Package-private so the timeout tasks can set it before calling notifyFailed; finishVerify
     * reads it to choose the reply type.
     */
    int state;
    /**
     * Holds only the most recently posted task, so removing it cancels that task alone.
     */
    private Runnable timeoutTask;
    private String appKey;
    private String userName;
    private String userToken;
    private String imsi;
    private PendingCode pendingCode;
    private Handler handler;
    /**
     * Set to 1 on success, 2 on failure and 3 by cancelVerify; resetResult sets it back to 1.
     */
    public int result;
    public String message;
    public String resultCode;

    private long requestStartTime;

    public VerifyCodeClient(String appKey, String userName, String userToken, String imsi) {
        handler = new Handler();
        messageType = "010201";
        this.appKey = appKey;
        this.userName = userName;
        this.userToken = userToken;
        this.imsi = imsi;
        state = 0;
    }

    private void finishVerify(int code) {
        Utils.logInfo("验证结果状态：" + code + ", " + message);
        Utils.logInfo("--------------------验证结束----------------");
        // Subclasses are notified before the result field is updated, so an override still sees
        // the previous value.
        onVerifyResult(code);
        handler.removeCallbacks(timeoutTask);
        result = code;
        AuthMessage reply = new AuthMessage();

        // Example: result 1 with state 2 gives "010299", and result 2 with state 3 gives "010294".
        // Result 3 takes the else branch and gives "010298" unless state is 2, 3 or 4.
        String type = "010296";
        if (result == 1) {
            switch (state) {
                case 1:
                    type = "010297";
                    break;
                case 2:
                    type = "010299";
                    break;
                case 5:
                    type = "010292";
                    break;
                default:
                    type = "010296";
            }
        } else {
            switch (state) {
                case 2:
                    type = "010295";
                    break;
                case 3:
                    type = "010294";
                    break;
                case 4:
                    type = "010293";
                    break;
                default:
                    type = "010298";
            }
        }
        reply.type = type;
        // Requires pendingCode, so a code or result message must have arrived before finishing.
        reply.transId = pendingCode.transId;

        if (!isConnected()) {
            // When the channel is down, the reply goes through RetryRequestSender with a 10 s
            // timeout, 10 s between tries and 3 retries.
            RetryRequestSender sender = new RetryRequestSender(reply, new VerifyResultCallback(this));
            sender.setTimeout(10 * 1000);
            sender.setRetryInterval(10 * 1000);
            sender.setRetryCount(3);
            sender.send();

        } else {
            Utils.logResult("{\"type\" : \"" + reply.type + "\", transId : \"" + reply.transId + "\"}");
            // State is reset only on this direct path. With a nonzero state, a later connection
            // re-sends the result instead of starting a new request.
            state = 0;
            channel.send(reply);
        }
    }

    @Override
    public final AuthMessage prepareRequest(AuthMessage msg) {
        msg.appKey = appKey;
        msg.userName = userName;
        msg.userToken = userToken;
        msg.imsi = imsi;
        msg.info = "1";
        msg.packageName = CIAService.context.getPackageName();
        msg.sdkVersion = "8";
        return msg;
    }

    public void onVerifyResult(int code) {
        // ignore
    }

    @Override
    public final void onConnected(Channel channel) {
        Utils.logInfo("已连接到服务器");
        super.onConnected(channel);
    }

    /**
     * 检测验证码
     */
    public final boolean checkCode(String code) {
        attemptCount++;
        String validateCode = pendingCode.code;
        // Only the last four characters of the server code are compared; for example, "123456"
        // accepts "3456". Every call increments attemptCount, whether or not the code matches.
        validateCode = validateCode.substring(validateCode.length() - 4);
        if (validateCode.equals(code)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 等待用户输入验证码
     */
    public void onWaitingCode() {
        Utils.logInfo("开始等待验证码");
    }

    @Override
    public void onClosed(Channel channel) {
        super.onClosed(channel);
        Utils.logInfo("连接已关闭");
        handler.removeCallbacks(timeoutTask);
    }

    @Override
    public final void handleResponse(AuthMessage msg) {
        Utils.logInfo("收到服务器消息：" + msg);
        String type = msg.type;
        if ("010101".equals(type)) {
            state = 1;
            pendingCode = new PendingCode();
            pendingCode.transId = msg.transId;
            pendingCode.code = msg.code;
            pendingCode.timeout = Utils.parseInt(msg.timeout);
            timeoutTask = new RequestTimeoutTask(this);
            // The timeout is read as seconds and scaled; for example, a timeout of 60 schedules
            // RequestTimeoutTask after 60000 ms.
            handler.postDelayed(timeoutTask, pendingCode.timeout * 1000);
            onWaitingCode();
        } else if ("010102".equals(type)) {
            message = msg.info;
            resultCode = msg.resultCode;

            // Any "010102" reply cancels the pending timeout before the result code is examined.
            handler.removeCallbacks(timeoutTask);

            // "99" means the user must enter the code. After sleeping for the hold-mode delay on
            // this thread, the client starts the code timer unless result is already 1.
            if ("99".equals(resultCode)) {
                SystemClock.sleep(CIAConfig.getHoldModeDelay());

                if (result == 1) {
                    return;
                }

                startWaitingCode();
                return;
            }

            // The "98", "97" and failure branches replace pendingCode with this message's id and
            // code, so finishVerify reports against this transaction.
            pendingCode = new PendingCode();
            pendingCode.transId = msg.transId;
            pendingCode.code = msg.code;
            // On "98" the state is left unchanged, so with state 1 from an earlier code message
            // finishVerify sends "010297".
            if ("98".equals(resultCode)) {
                onWaitingCode();

                //休眠一会再去验证
                SystemClock.sleep(CIAConfig.getBindingVerifyDelay());

                //绑定验证成功
                onBindSuccess();
                finishVerify(1);
                return;
            }

            if ("97".equals(resultCode)) {
                // State 5 makes finishVerify send "010292".
                state = 5;

                //休眠一会再去验证
                SystemClock.sleep(CIAConfig.getBindingVerifyDelay());

                finishVerify(1);
                return;
            }

            // 失败
            finishVerify(2);

        } else if ("040101".equals(type)) {
            // A "040101" message supplies a new transaction id, and the stored result is sent
            // again under that id; pendingCode must already exist.
            pendingCode.transId = msg.transId;
            finishVerify(result);
        }

    }

    @Override
    public final void handleMessage(Object msg) {
        handleResponse((AuthMessage) msg);
    }

    @Override
    public void handleError(Throwable t) {
        message = t.getMessage();
        Utils.logInfo("发生异常：" + t.getMessage());
    }

    /**
     * 进入验证码输入模式
     */
    public void onEnterCodeMode() {
        Utils.logInfo("进入验证码模式");
    }

    /**
     * 绑定验证成功
     */
    public void onBindSuccess() {
        Utils.logInfo("绑定验证成功");
    }

    @Override
    protected final void sendRequest() {
        Utils.logInfo("发送验证请求");
        // A nonzero state means verification has already progressed, so after a reconnect the
        // current result is reported instead of restarting.
        if (state == 0) {
            super.sendRequest();
        } else {
            finishVerify(result);
        }
    }

    final public void startWaitingCode() {
        state = 2;
        requestStartTime = System.currentTimeMillis();
        onEnterCodeMode();
        timeoutTask = new CodeExpiredTask(this);
        // The configured value is passed straight to postDelayed, so it is treated as
        // milliseconds, unlike the server timeout above.
        handler.postDelayed(timeoutTask, CIAConfig.getAuthCodeTimeout());
    }

    final public void cancelVerify() {
        // Has no effect while disconnected; otherwise it marks the result as 3, drops the timer
        // and closes the channel.
        if (isConnected()) {
            result = 3;
            handler.removeCallbacks(timeoutTask);
            disconnect();
            Utils.logInfo("验证已取消");
        }
    }

    public final void notifyFailed() {
        finishVerify(2);
    }

    public final void onSuccess() {
        finishVerify(1);
    }

    public final void resetResult() {
        result = 1;
    }

    public final PendingCode getPendingCode() {
        return pendingCode;
    }

    public final int getState() {
        return state;
    }

    public final boolean isWaitTimeout() {
        // Measured from the last startWaitingCode call. Before that call the start time is 0, so
        // this reports a timeout.
        long passedTime = System.currentTimeMillis() - requestStartTime;
        long threhold = CIAConfig.getAuthCodeTimeout();
        if (passedTime > threhold) {
            return true;
        }

        return false;
    }

    public final int getAttemptCount() {
        return attemptCount;
    }

    public final boolean isWaitingCode() {
        // True only in state 1, after a code message and before startWaitingCode moves the client
        // to state 2.
        return state == 1;
    }

}
