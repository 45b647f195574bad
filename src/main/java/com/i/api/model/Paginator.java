package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

/**
 * Counts for a paged list: the total number of items, and the page_id that asks for the page after
 * this one. A null or empty next page id means this is the last page.
 */
public class Paginator extends BaseType {
    @SerializedName("total")
    private int total;

    @SerializedName("next_page_id")
    private String nextPageId;

    public int getTotal() {
        return total;
    }

    public String getNextPageId() {
        return nextPageId;
    }
}
