/*
 * Generic Gson wrapper for one page of a list response. It holds the typed entries, a PageState
 * read from the divider key and a Paginator, and it only stores and returns these three parts.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.List;

public class PageModel<T> extends BaseType {

    @SerializedName("entries")
    private List<T> dataList;

    @SerializedName("divider")
    private PageState state;

    @SerializedName("paginator")
    private Paginator paginator;

    public List<T> getDataList() {
        return dataList;
    }

    public Paginator getPaginator() {
        return paginator;
    }

    public PageState getState() {
        return state;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    public void setState(PageState state) {
        this.state = state;
    }

}
