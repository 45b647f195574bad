package com.i.jianzhao.base.event;

/**
 * 图片移除事件: names the removed image by its remote and its local URL, so a receiver can match
 * either one.
 */
public class ImageContentDeleteEvent {
    private String remoteUrl;
    private String localUrl;

    public ImageContentDeleteEvent(String remoteUrl, String localUrl) {
        this.remoteUrl = remoteUrl;
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
