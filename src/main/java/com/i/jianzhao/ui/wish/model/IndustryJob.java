package com.i.jianzhao.ui.wish.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

/**
 * One job of an IndustryItem, read from the same industries file with the same keys: "identifier"
 * fills id and "name" fills title.
 */
public class IndustryJob extends BaseType {

    @SerializedName("identifier")
    String id;

    @SerializedName("name")
    String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the identifier, as IndustryItem does, so StringUtil.indexOfItems finds a job by id.
     */
    @Override
    public String toString() {
        return id;
    }
}
