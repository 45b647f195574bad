/*
 * DbHelper for SearchHistory rows that looks up, lists and records searches keyed by searchName
 * and searchType. record checks for an existing row with the same name and type and updates it,
 * otherwise it inserts a new one. The query strings assume SearchHistory has columns named
 * searchName, searchType, searchCount and lastSearchTime.
 */
package com.i.jianzhao.data;

import android.content.Context;

import com.i.jianzhao.model.SearchHistory;

import java.util.Collections;
import java.util.List;

public class SearchHistoryDbHelper extends DbHelper<SearchHistory>
{

    public SearchHistoryDbHelper(Context context)
    {
        super(context, SearchHistory.class);

    }

    public void clearHistory()
    {
        this.deleteAll();

    }

    public SearchHistory getHistory(String searchName, int searchType)
    {
        List<SearchHistory> searchHistories = findByCondition(
                "searchName = ? and searchType = ?",
                searchName, String.valueOf(searchType));
        // Returns the first row with that exact name and type, or null when none exists.
        return (searchHistories == null || searchHistories.size() <= 0) ? null : searchHistories.get(0);
    }

    public List<SearchHistory> getHistory(int searchType)
    {
        // Rows are sorted by searchCount, then lastSearchTime, both descending.
        List<SearchHistory> searchHistories = findByCondition(
                "searchType = ?",
                new String[]{String.valueOf(searchType)},
                "searchCount desc,lastSearchTime desc",
                null);
        // Reversing puts the order in ascending form, so with counts 5 and 3 the list comes back
        // as 3 then 5, most-searched last.
        Collections.reverse(searchHistories);
        return searchHistories;
    }

    public List<SearchHistory> getSuggestionHistory(String searchName, int searchType)
    {
        // searchName is bound to LIKE as given, so the caller supplies any % or _ wildcards;
        // without them it matches the whole name, ignoring case only for ASCII letters.
        return findByCondition(
                "searchName like ?  and searchType = ?",
                searchName,
                String.valueOf(searchType));
    }

    public boolean isHistoryExist(String searchName, int searchType)
    {
        return getHistory(searchName, searchType) != null;
    }

    public void record(SearchHistory searchHistory)
    {
        // Existence is judged by name and type, but updateById matches on the primary key, so the
        // passed object must carry the stored row's key for the update to change that row.
        if (isHistoryExist(searchHistory.getSearchName(), searchHistory.getSearchType())) {
            this.updateById(searchHistory);
        } else {
            this.insert(searchHistory);
        }

    }

}
