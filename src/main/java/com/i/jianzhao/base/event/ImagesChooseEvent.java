/*
 * Event that holds the list of chosen ImageContent items; the constructor and setter store the
 * list reference as given rather than copying it.
 */
package com.i.jianzhao.base.event;

import com.i.api.model.wish.ImageContent;

import java.util.List;

/**
 * 图片选择完成事件
 */
public class ImagesChooseEvent {
    private List<ImageContent> contents;
    public ImagesChooseEvent(List<ImageContent> contents){
        this.contents=contents;
    }

    public List<ImageContent> getContents() {
        return contents;
    }

    public void setContents(List<ImageContent> contents) {
        this.contents = contents;
    }
}
