/*
 * Adapter for the daily schedule list; each ItemDaily gets a ViewDailyItem row, bound together
 * with its index and the list size.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.kuisi.ItemDaily;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterBenefitDaily extends BindableAdapter<ItemDaily> {
    public AdapterBenefitDaily(Context context) {
        super(context);
    }

    public AdapterBenefitDaily(Context context, List<ItemDaily> items) {
        super(context, items);
    }

    @Override public void bindView(ItemDaily item, int position, View view) {
        ViewDailyItem itemView= (ViewDailyItem) view;
        // Count and position let the row hide its connectors at the ends: with 3 items, position 0
        // hides the top line, position 2 hides the bottom line, and position 1 shows both.
        itemView.bindItem(item,getCount(),position);
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.id_view_daily_item,null);

    }
}
