/*
 * Collector variant that getInstance hands out as the shared singleton; it reports an empty
 * subscriber id and otherwise behaves like DeviceInfoCollector.
 */
package cn.alrilia.sdk.auth;

import android.content.Context;

public final class DeviceInfoStub extends DeviceInfoCollector {

    public DeviceInfoStub(Context context) {
        super(context);
    }

    @Override
    public final String getSubscriberId() {
        return "";
    }

}
