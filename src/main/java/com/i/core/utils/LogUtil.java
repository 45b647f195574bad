package com.i.core.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "jianzhao";

    public static void d(String msg) {
        // Log rejects a null message, so it is printed as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
