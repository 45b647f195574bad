/*
 * Adapts SearchConditionItem values to rows. newView inflates item_search_condition without
 * attaching it, and bindView passes each item to the row, which must be an
 * ItemViewSearchCondition.
 */
package com.i.jianzhao.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.model.SearchConditionItem;

import java.util.List;

public class AdapterSearchCondition extends BindableAdapter<SearchConditionItem> {

    public AdapterSearchCondition(Context context) {
        super(context);
    }

    public AdapterSearchCondition(Context context, List<SearchConditionItem> datas) {
        super(context, datas);
    }

    @Override
    public void bindView(SearchConditionItem item, int position, View view) {
        // A layout whose root is another view type makes this cast throw ClassCastException on the
        // first bind.
        ItemViewSearchCondition itemView = (ItemViewSearchCondition)view ;
        itemView.bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_search_condition, container, false);
    }
}
