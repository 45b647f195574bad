// Stand-in for ShareSDK's callback (cn.sharesdk.framework.PlatformActionListener), which no registry
// serves. action is the platform action that finished, e.g. Platform.ACTION_SHARE.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
