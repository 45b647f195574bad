/*
 * Adapts SearchHistory entries to rows inflated from item_search_history. bindView treats each row
 * as an ItemViewSearchHistory and lets it fill itself from the entry.
 */
package com.i.jianzhao.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.model.SearchHistory;

import java.util.List;

public class AdapterSearchHistory extends BindableAdapter<SearchHistory> {

    public AdapterSearchHistory(Context context) {
        super(context);
    }

    public AdapterSearchHistory(Context context, List<SearchHistory> datas) {
        super(context, datas);
    }

    @Override
    public void bindView(SearchHistory item, int position, View view) {
        ItemViewSearchHistory itemView = (ItemViewSearchHistory)view ;
        itemView.bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Passing container with false gives the row the container's layout params without adding
        // it, and the adapter's caller attaches it.
        return inflater.inflate(R.layout.item_search_history, container, false);
    }
}
