/*
 * Describes one share target by title, icon resource and type string, and builds the default
 * ordered list of such targets.
 */
package com.i.jianzhao.share;

import android.content.Context;

import com.i.core.model.BaseType;
import com.i.jianzhao.R;

import java.util.ArrayList;

public class ShareItem extends BaseType {
    /**
     * Each item's type is one of these strings; ITEM_WE_CHAT and ITEM_WEIBO are also the keys
     * passed to ShareCore.isUseClientToShare below.
     */
    public static final String ITEM_WE_CHAT = "Wechat";
    public static final String ITEM_QZONE = "QZone";
    public static final String ITEM_QQ = "QQ";
    public static final String ITEM_WE_CHAT_TIMELINE = "WechatMoments";
    public static final String ITEM_MORE = "more";
    public static final String ITEM_WEIBO = "SinaWeibo";

    /**
     * Builds all six items first, then adds them in a fixed order. WeChat moments and WeChat go in
     * only when ShareCore.isUseClientToShare(ITEM_WE_CHAT) is true, and Weibo only when that check
     * passes for ITEM_WEIBO. QZone, QQ and More are always added. With both checks true the list
     * has six entries; with neither, three.
     */
    public static ArrayList<ShareItem> getDefaultItems(Context context) {
        ArrayList<ShareItem> list = new ArrayList<>();

        ShareItem weibo = new ShareItem();
        weibo.setTitle(context.getResources().getString(R.string.share_sina_weibo));
        weibo.setIconId(R.mipmap.ic_share_weibo_light);
        weibo.setType(ShareItem.ITEM_WEIBO);

        ShareItem qzoneShareItem = new ShareItem();
        qzoneShareItem.setTitle(context.getResources().getString(R.string.share_qq_zone));
        qzoneShareItem.setIconId(R.mipmap.ic_share_qzone_light);
        qzoneShareItem.setType(ShareItem.ITEM_QZONE);

        ShareItem qqShareItem = new ShareItem();
        qqShareItem.setTitle(context.getResources().getString(R.string.share_qq));
        qqShareItem.setIconId(R.mipmap.ic_share_qq_light);
        qqShareItem.setType(ShareItem.ITEM_QQ);

        ShareItem wechatShareItem = new ShareItem();
        wechatShareItem.setTitle(context.getResources().getString(R.string.share_we_chat));
        wechatShareItem.setIconId(R.mipmap.ic_share_we_chat_light);
        wechatShareItem.setType(ShareItem.ITEM_WE_CHAT);

        ShareItem moment = new ShareItem();
        moment.setTitle(context.getResources().getString(R.string.share_time_line));
        moment.setIconId(R.mipmap.ic_share_time_line_light);
        moment.setType(ShareItem.ITEM_WE_CHAT_TIMELINE);

        ShareItem more = new ShareItem();
        more.setTitle(context.getResources().getString(R.string.share_more));
        more.setIconId(R.mipmap.ic_share_more_light);
        more.setType(ShareItem.ITEM_MORE);

        // A single check governs both WeChat entries, so the moments item never appears without
        // the plain WeChat item.
        if (ShareCore.isUseClientToShare(ShareItem.ITEM_WE_CHAT)) {
            list.add(moment);
            list.add(wechatShareItem);
        }

        if (ShareCore.isUseClientToShare(ShareItem.ITEM_WEIBO)) {
            list.add(weibo);
        }
        list.add(qzoneShareItem);
        list.add(qqShareItem);
        list.add(more);


        return list;
    }

    private String title;
    private int iconId;
    /**
     * getDefaultItems never sets iconSelectId, so it stays 0 for those items.
     */
    private int iconSelectId;
    private String type;


    public int getIconId() {
        return iconId;
    }

    public int getIconSelectId() {
        return iconSelectId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconSelectId(int iconSelectId) {
        this.iconSelectId = iconSelectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
