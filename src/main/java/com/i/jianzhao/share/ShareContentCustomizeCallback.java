/*
 * Lets a caller adjust the ShareParams passed along for a given sharing Platform.
 */
package com.i.jianzhao.share;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
