/*
 * Adapts a list of strings to rows that can show a check mark. Each row is inflated from one
 * layout and filled by handing the string to the row view.
 */
package com.i.jianzhao.ui.view.dropWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class CheckListAdapter extends BindableAdapter<String> {

    public CheckListAdapter(Context context) {

        super(context);
    }

    public CheckListAdapter(Context context, List<String> objects) {
        super(context, objects);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Inflated without attaching to the container; the list view adds the row itself.
        return inflater.inflate(R.layout.list_itemview_checkable_item_text, container, false);
    }

    @Override
    public void bindView(String item, int position, View view) {
        // The cast requires the root of the inflated layout to be a CheckableItemView.
        CheckableItemView itemView = (CheckableItemView) view;
        itemView.bindItem(item);
    }
}
