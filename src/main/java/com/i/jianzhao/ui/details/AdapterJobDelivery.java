/*
 * Adapter that lists Delivery items, inflating item_delivery for each row and passing each
 * delivery to the row view to display.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.wish.Delivery;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterJobDelivery extends BindableAdapter<Delivery> {
    public AdapterJobDelivery(Context context) {
        super(context);
    }

    public AdapterJobDelivery(Context context, List<Delivery> items) {
        super(context, items);
    }

    @Override
    public void bindView(Delivery item, int position, View view) {
        ((ItemViewSimpleDelivery) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // The row is created detached, with container used only for its layout params.
        return inflater.inflate(R.layout.item_delivery, container, false);
    }
}
