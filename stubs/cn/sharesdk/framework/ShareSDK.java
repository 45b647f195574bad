// Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK), which no registry serves.
// It hands out one Platform per name for as long as the SDK is started.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform();
            platforms.put(name, platform);
        }
        return platform;
    }

    public static void stopSDK() {
        platforms.clear();
    }
}
