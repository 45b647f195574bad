/*
 * Feeds ShareItem entries into a list. newView inflates the item_share layout, and bindView casts
 * that view to ItemViewShare and hands it the item.
 */
package com.i.jianzhao.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterShareList extends BindableAdapter<ShareItem> {
    public AdapterShareList(Context context) {
        super(context);
    }

    public AdapterShareList(Context context, List<ShareItem> data) {
        super(context, data);
    }

    @Override
    public void bindView(ShareItem item, int position, View view) {
        // The cast holds only while item_share's root is an ItemViewShare; any other root throws
        // ClassCastException here.
        ItemViewShare itemView = (ItemViewShare) view;
        itemView.bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_share, null);
    }
}
