// Stand-in for the Xiaomi push SDK's client (com.xiaomi.mipush.sdk.MiPushClient), which no registry
// serves. There is no push server: registering (or setting an alias) gives the device a generated reg
// id once, kept in SharedPreferences with the alias. getRegId is null until then.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {
    private static final String PREFERENCES = "mipush";
    private static final String KEY_REG_ID = "reg_id";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences preferences = preferences(context);
        if (preferences.getString(KEY_REG_ID, null) == null) {
            preferences.edit().putString(KEY_REG_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static void setAlias(Context context, String alias, String category) {
        registerPush(context, null, null);
        preferences(context).edit().putString("alias", alias).apply();
    }

    public static String getRegId(Context context) {
        return preferences(context).getString(KEY_REG_ID, null);
    }
}
