/*
 * Adapts WebAd items to rows inflated from item_view_web_ad. In bindView each row is cast to
 * ItemViewWebAd and bound to its ad.
 */
package com.i.jianzhao.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.WebAd;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterWebAd extends BindableAdapter<WebAd> {

    public AdapterWebAd(Context context) {
        super(context);
    }

    public AdapterWebAd(Context context, List<WebAd> datas) {
        super(context, datas);
    }

    @Override
    public void bindView(WebAd item, int position, View view) {
        // The cast holds only while item_view_web_ad's root is an ItemViewWebAd; another root type
        // throws ClassCastException here.
        ItemViewWebAd itemView = (ItemViewWebAd) view;
        itemView.bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_view_web_ad, container, false);
    }
}
