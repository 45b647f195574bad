/*
 * Uploads device information as a single "020201" request. The inherited sendRequest builds the
 * message, prepareRequest fills it through the collector for CIAService.context, and the server's
 * reply and any error are both ignored.
 */
package cn.alrilia.sdk.auth;

import cn.alrilia.sdk.CIAService;
import cn.alrilia.sdk.auth.message.AuthMessage;

/**
 * 上传设备信息
 *
 */
public final class DeviceInfoReporter extends RequestClient {

    public DeviceInfoReporter() {
        messageType = "020201";
    }

    @Override
    public final AuthMessage prepareRequest(AuthMessage msg) {
        // The collector returned depends on CIAConfig.singletonEnabled; in singleton mode the IMSI
        // sent is empty.
        DeviceInfoCollector collector = DeviceInfoCollector.getInstance(CIAService.context);
        collector.fillDeviceInfo(msg);
        return msg;
    }

    @Override
    public final void handleResponse(AuthMessage msg) {
        // 无需处理返回结果
    }

    @Override
    public final void handleMessage(Object msg) {
        handleResponse((AuthMessage) msg);
    }

    @Override
    public final void handleError(Throwable t) {
        // 无需处理异常
    }

    @Override
    protected final void sendRequest() {
        super.sendRequest();
    }

}
