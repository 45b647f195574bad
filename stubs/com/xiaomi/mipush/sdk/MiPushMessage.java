// Stand-in for the Xiaomi push SDK's message (com.xiaomi.mipush.sdk.MiPushMessage), which no registry
// serves: a pushed notification with its title, description, content and extra key/values.
package com.xiaomi.mipush.sdk;

import java.util.Map;

public class MiPushMessage {
    private final String title;
    private final String description;
    private final String content;
    private final Map<String, String> extra;

    MiPushMessage(String title, String description, String content, Map<String, String> extra) {
        this.title = title;
        this.description = description;
        this.content = content;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
