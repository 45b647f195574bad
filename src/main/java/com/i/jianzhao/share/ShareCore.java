package com.i.jianzhao.share;

import android.content.pm.PackageManager;

import com.i.jianzhao.WApplication;

/**
 * Which share targets can be offered: a platform that shares through its own app (WeChat, Weibo)
 * is offered only when that app is installed on the device.
 */
public class ShareCore {

    /**
     * True when the app of the platform named so (a ShareItem type) is installed; false for a
     * platform with no app of its own.
     */
    public static boolean isUseClientToShare(String platform) {
        String packageName = null;
        if (ShareItem.ITEM_WE_CHAT.equals(platform) || ShareItem.ITEM_WE_CHAT_TIMELINE.equals(platform)) {
            packageName = "com.tencent.mm";
        } else if (ShareItem.ITEM_WEIBO.equals(platform)) {
            packageName = "com.sina.weibo";
        }
        if (packageName == null) {
            return false;
        }
        try {
            WApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
