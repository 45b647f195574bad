/*
 * Turns SearchLocation items into list rows. newView inflates the row layout without attaching it
 * to the container, and bindView hands the item to the row's bindItem, which fills in the text.
 */
package com.i.jianzhao.ui.wish.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.wish.SearchLocation;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

public class AdapterSearchLocation extends BindableAdapter<SearchLocation> {
    public AdapterSearchLocation(Context context) {
        super(context);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_search_location, container, false);
    }

    @Override
    public void bindView(SearchLocation item, int position, View view) {
        // The cast assumes the root of item_search_location is an ItemViewSearchLocation, so
        // changing that layout's root breaks every row.
        ItemViewSearchLocation itemViewSearchLocation = (ItemViewSearchLocation) view;
        itemViewSearchLocation.bindItem(item);
    }
}
