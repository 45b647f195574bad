/*
 * Plain holder pairing text content with an int icon id, with no checks; iconId stays 0 until set.
 */
package com.i.jianzhao.ui.wish.model;

import com.i.core.model.BaseType;

public class ItemWishJobEdit extends BaseType {

    private String content;

    private int iconId;

    public String getContent() {
        return content;
    }

    public int getIconId() {
        return iconId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
