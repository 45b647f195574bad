package com.i.jianzhao.base.event;

import java.util.List;

/**
 * 标签编辑完成事件: carries the whole edited tag list.
 */
public class TagEditEvent {
    private List<String> tagLists;

    public TagEditEvent(List<String> tagLists) {
        this.tagLists = tagLists;
    }

    public List<String> getTagLists() {
        return tagLists;
    }
}
