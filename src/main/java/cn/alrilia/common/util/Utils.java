/*
 * Static helpers shared by the SDK: logging under one tag at debug, info and error levels, a
 * lenient integer parser, and a check of the stored data-collection flag.
 */
package cn.alrilia.common.util;

import android.util.Log;

import cn.alrilia.sdk.CIAConfig;
import cn.alrilia.sdk.CIAService;

public final class Utils {

    private static final String TAG = "CIA";

    private Utils() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * 记录上报给服务器的验证结果
     */
    public static void logResult(String msg) {
        Log.i(TAG, "result: " + msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * 解析整数，为空或格式不对时返回0
     */
    public static int parseInt(String s) {
        try {
            // Trims first, so " 42 " gives 42; a null string or "4x" lands in the catch and gives
            // 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 配置服务器是否开启了数据收集
     */
    public static boolean isUploadAllowed(CIAService service) {
        return service != null && CIAConfig.getBoolean("data_collection_enable", false);
    }
}
