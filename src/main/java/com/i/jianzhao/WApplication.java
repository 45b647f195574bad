/*
 * Sets up app-wide state when the process starts. attachBaseContext stores a static Context that
 * other classes read through getContext. onCreate swaps it for the application context, then
 * prepares device id, base config and request settings, registers push, starts the asset-copy
 * service and checks the config file.
 */
package com.i.jianzhao;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.alrilia.sdk.CIAService;

import com.i.api.request.RequestSettingStore;
import com.i.core.utils.AppUtil;
import com.i.core.utils.DeviceUuidFactory;
import com.i.jianzhao.service.CopyAssetsToSDCard;
import com.i.jianzhao.system.BaseConfig;
import com.i.jianzhao.system.ConfigFileStore;
import com.xiaomi.mipush.sdk.MiPushClient;

public class WApplication extends Application {
    // The push vendor issues these per app; none came with the sources (the stand-in takes any).
    private static final String MI_PUSH_APP_ID = "";
    private static final String MI_PUSH_APP_KEY = "";

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Stored here so getContext already returns a context to code that runs before onCreate.
        context = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        CIAService.context = context;
        new DeviceUuidFactory(this);
        // Must come before the next line, which reads BaseConfig.channel, filled in by this call.
        BaseConfig.initBaseConfig(this);
        RequestSettingStore.getInstance().setChannel(BaseConfig.channel);
        // The numeric version code is stored as its decimal string, e.g. 57 becomes "57".
        RequestSettingStore.getInstance().setVersion(String.valueOf(AppUtil.getVersionCode(this, getPackageName())));
        RequestSettingStore.getInstance().setVersionName(AppUtil.getVersionName(this, getPackageName()));
        MiPushClient.registerPush(this, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
        startService(new Intent(this, CopyAssetsToSDCard.class));
        ConfigFileStore.getInstance().checkRawUpdate();
    }
}
