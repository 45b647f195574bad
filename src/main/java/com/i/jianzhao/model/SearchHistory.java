/*
 * Search record whose fields carrying DBColumn are stored, with searchId as the non-null primary
 * key. lastSearchTime is kept as a String, not a number, so ordering by time depends on its text
 * format. searchType and searchCount are ints starting at 0. extra has no column annotation and
 * holds any object beside the stored fields.
 */
package com.i.jianzhao.model;

import com.i.core.data.DBColumn;
import com.i.core.model.BaseType;

public class SearchHistory extends BaseType
{
    @DBColumn(notNull = true, primary = true)
    private String searchId;

    @DBColumn
    private String lastSearchTime;

    @DBColumn
    private String searchName;

    @DBColumn
    private String searchUrl;

    @DBColumn
    private int searchType;

    @DBColumn
    private int searchCount;

    /**
     * Not marked as a column, so this value is only held on the object and typed as Object,
     * leaving casting to callers.
     */
    private Object extra;

    public Object getExtra()
    {
        return this.extra;
    }

    public String getLastSearchTime()
    {
        return lastSearchTime;
    }

    public int getSearchCount()
    {
        return this.searchCount;
    }

    public String getSearchId()
    {
        return searchId;
    }

    public String getSearchName()
    {
        return this.searchName;
    }

    public int getSearchType()
    {
        return this.searchType;
    }

    public String getSearchUrl()
    {
        return searchUrl;
    }

    public void setExtra(Object extra)
    {
        this.extra = extra;
    }

    public void setLastSearchTime(String lastSearchTime)
    {
        this.lastSearchTime = lastSearchTime;
    }

    public void setSearchCount(int searchCount)
    {
        this.searchCount = searchCount;
    }

    public void setSearchId(String searchId)
    {
        this.searchId = searchId;
    }

    public void setSearchName(String searchName)
    {
        this.searchName = searchName;
    }

    public void setSearchType(int searchType)
    {
        this.searchType = searchType;
    }

    public void setSearchUrl(String searchUrl)
    {
        this.searchUrl = searchUrl;
    }
}
