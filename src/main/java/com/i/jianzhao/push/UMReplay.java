package com.i.jianzhao.push;

import com.i.core.model.BaseType;

/**
 * A support reply carried in the custom field of a pushed message, as JSON {"content": ...}.
 */
public class UMReplay extends BaseType {
    private String content;

    public String getContent() {
        return content;
    }
}
