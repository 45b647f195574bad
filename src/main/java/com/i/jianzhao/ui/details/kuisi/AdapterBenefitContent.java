/*
 * Adapter that shows each ItemBenefits entry as one benefit-group row: newView inflates the row
 * layout and bindView hands the entry to that row.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.kuisi.ItemBenefits;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterBenefitContent extends BindableAdapter<ItemBenefits> {
    public AdapterBenefitContent(Context context) {
        super(context);
    }

    public AdapterBenefitContent(Context context, List items) {
        super(context, items);
    }

    @Override public void bindView(ItemBenefits item, int position, View view) {
        // The cast assumes the root of the inflated row layout is an ItemBenefitsView; any other
        // root type throws ClassCastException here.
        ItemBenefitsView itemView= (ItemBenefitsView) view;
        itemView.bindItem(item);
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.id_exp_item_benefit_content,null);

    }
}
