/*
 * Entry point of call-based verification, kept as a lazily created singleton whose first
 * startVerification also starts the service: plugins, config client, device info reporter and a
 * reconnect client carrying the installation token. Each startVerification cancels the current
 * Verification, notifies plugins and registers a new one; verifySecurityCode then checks the
 * user's input against its pending number. Verification turns client events into listener result
 * codes, posted to the main thread and delivered only while it is still the service's current
 * verification. The static instance and its volatile verification field are the state shared
 * between these calls.
 */
package cn.alrilia.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import cn.alrilia.sdk.auth.ConfigClient;
import cn.alrilia.sdk.auth.DeviceInfoCollector;
import cn.alrilia.sdk.auth.DeviceInfoReporter;
import cn.alrilia.sdk.auth.PendingCode;
import cn.alrilia.sdk.auth.ReconnectClient;
import cn.alrilia.sdk.auth.VerifyCodeClient;
import cn.alrilia.sdk.auth.message.ConfigMessage;
import cn.alrilia.sdk.plugin.PluginManager;
import cn.alrilia.sdk.utils.StringUtils;

/**
 * 来电验证的入口：服务器向用户的手机发起呼叫，来电号码的后4位即验证码。
 * 应用启动时须设置 context，以及验证服务器地址（CIAConfig 的 server_host / server_port）。
 * 首次开始验证时启动服务：运行插件，拉取配置，上报设备信息。
 */
public final class CIAService {

    /**
     * Must be assigned before the first startVerification, since start() and CIAConfig read it.
     */
    public static Context context;

    private static CIAService instance;
    private static boolean endCallEnable;

    private PluginManager pluginManager;
    /**
     * Volatile so the main-thread check in report() sees a verification replaced or cleared by
     * start or cancel.
     */
    private volatile Verification verification;

    private CIAService() {
    }

    /**
     * Synchronized so concurrent first calls create and start one instance; start() finishes
     * inside the lock, before the instance is returned.
     */
    private static synchronized CIAService getInstance() {
        if (instance == null) {
            instance = new CIAService();
            instance.start();
        }
        return instance;
    }

    private void start() {
        pluginManager = new PluginManager(context);
        pluginManager.initPlugins();
        pluginManager.performCreate(this);
        new ConfigClient().register();
        new DeviceInfoReporter().register();
        // The same token is later given to each Verification, because both read it through
        // getUserToken.
        String userToken = getUserToken();
        ConfigMessage msg = new ConfigMessage();
        msg.type = "040203";
        msg.content = userToken;
        new ReconnectClient(msg, userToken).register();
    }

    /**
     * 本机安装的标识，首次使用时生成
     */
    private static String getUserToken() {
        // An absent or empty stored token is replaced by a random UUID and saved, so after the
        // first run the token stays the same.
        String token = CIAConfig.getString("user_token", null);
        if (!StringUtils.isNotEmpty(token)) {
            token = UUID.randomUUID().toString();
            CIAConfig.putString("user_token", token);
        }
        return token;
    }

    /**
     * 是否允许挂断验证来电
     */
    public static void setEndCallEnable(boolean enable) {
        endCallEnable = enable;
    }

    /**
     * 开始验证，须在主线程调用
     */
    public static void startVerification(String phone, VerificationListener listener) {
        // The first call here starts the service, so context and the server address must already
        // be set.
        CIAService service = getInstance();
        if (service.verification != null) {
            service.verification.cancelVerify();
        }
        service.pluginManager.performStart(service);
        Verification verification = new Verification(service, phone, listener);
        service.verification = verification;
        verification.register();
    }

    /**
     * 校验用户输入的验证码（来电号码的后4位）
     */
    public static void verifySecurityCode(String code, VerificationListener listener) {
        // Reads instance without creating it, so a call before any startVerification answers 110
        // instead of starting the service.
        Verification verification = instance == null ? null : instance.verification;
        // Code 110 when no verification exists, no number has arrived yet, or a result is already
        // set.
        if (verification == null || verification.getPendingCode() == null || verification.result != 0) {
            listener.afterVerification(null, 110, "验证未在进行，请重试", null);
            return;
        }
        // The listener given here replaces the one from startVerification, so later reports go to
        // it.
        verification.listener = listener;
        if (verification.checkCode(code)) {
            verification.onSuccess();
        } else {
            verification.message = "验证码错误";
            verification.notifyFailed();
        }
    }

    /**
     * 验证来电的号码
     */
    public static String getSecurityCode() {
        // Null before the call number arrives or when no verification exists.
        Verification verification = instance == null ? null : instance.verification;
        PendingCode pendingCode = verification == null ? null : verification.getPendingCode();
        return pendingCode == null ? null : pendingCode.code;
    }

    public static void cancelVerification() {
        CIAService service = instance;
        // With nothing current this returns at once, so repeated calls have no effect.
        if (service == null || service.verification == null) {
            return;
        }
        service.verification.cancelVerify();
        // Clearing the field also drops callbacks the cancelled verification has already posted.
        service.verification = null;
        service.pluginManager.performStop(service);
    }

    /**
     * 把验证过程的各个阶段转成回调给应用的结果码
     */
    private static final class Verification extends VerifyCodeClient {

        private final CIAService service;
        private final String phone;
        /**
         * Replaced by verifySecurityCode; volatile so the posted runnable reads the latest
         * listener.
         */
        private volatile VerificationListener listener;

        Verification(CIAService service, String phone, VerificationListener listener) {
            // An unset app_key is sent as the empty string.
            super(CIAConfig.getString("app_key", ""), phone, getUserToken(),
                    DeviceInfoCollector.getInstance(context).getSubscriberId());
            this.service = service;
            this.phone = phone;
            this.listener = listener;
        }

        @Override
        public void onWaitingCode() {
            super.onWaitingCode();
            // After the base handling, 101 is reported only when the client's state is 1.
            if (getState() == 1) {
                report(101, "请输入来电号码的后4位", null);
            }
        }

        @Override
        public void onEnterCodeMode() {
            super.onEnterCodeMode();
            report(101, "请输入来电号码的后4位", null);
        }

        @Override
        public void onVerifyResult(int code) {
            // Code 1 reports 100 with the pending transId; otherwise state 3 gives 110, state 4
            // gives 103, and any other state 102, with "验证失败" when message is null.
            if (code == 1) {
                report(100, "验证成功", getPendingCode().transId);
                return;
            }
            switch (getState()) {
                case 3:
                    report(110, message, null);
                    break;
                case 4:
                    report(103, message, null);
                    break;
                default:
                    report(102, message == null ? "验证失败" : message, null);
            }
        }

        @Override
        public void handleError(Throwable t) {
            super.handleError(t);
            // Reported only while result is 0, so an error after a result yields no second
            // callback.
            if (result == 0) {
                report(110, "请求失败", null);
            }
        }

        /**
         * 回调在主线程送达：应用在回调里直接操作界面
         */
        private void report(final int code, final String msg, final String transId) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable runs, not when it is posted: a verification
                    // cancelled or replaced meanwhile delivers nothing.
                    if (service.verification == Verification.this) {
                        listener.afterVerification(phone, code, msg, transId);
                    }
                }
            });
        }
    }
}
