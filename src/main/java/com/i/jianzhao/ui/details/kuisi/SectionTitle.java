package com.i.jianzhao.ui.details.kuisi;

import com.i.core.model.BaseType;

/**
 * Payload of a section header row in the benefits list: the title that SectionHeaderView shows.
 */
public class SectionTitle extends BaseType {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
