/*
 * Adapts a list of Delivery items to rows inflated from item_wish_deliveries, each filled by
 * handing the item to the row view.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.wish.Delivery;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.wish.card.CardJobWithProgress;

public class AdapterDeliveries extends BindableAdapter<Delivery> {
  public AdapterDeliveries(Context context) {
    super(context);
  }

  @Override
  public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
    return inflater.inflate(R.layout.item_wish_deliveries, parent, false);
  }

  @Override
  public void bindView(Delivery item, int position, View view) {
    // The cast requires the layout's root to be a CardJobWithProgress.
    CardJobWithProgress cardJobWithProgress = (CardJobWithProgress) view;
    cardJobWithProgress.bindItem(item);
  }
}
