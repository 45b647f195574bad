package com.i.api.model;

import com.a.a.a.c_2;
import com.i.core.model.BaseType;

import java.util.List;

/**
 * One page of results: entries, divider state and paginator. Each stays null until it is set.
 */
public class PageModel<T> extends BaseType {

    @c_2(a = "entries")
    private List<T> dataList;

    @c_2(a = "divider")
    private PageState state;

    @c_2(a = "paginator")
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
