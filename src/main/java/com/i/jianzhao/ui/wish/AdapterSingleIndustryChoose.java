/*
 * Lists IndustryItem entries as single-choice rows; only each item's title reaches the row,
 * through ItemViewSingleChoice.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.wish.model.IndustryItem;

import java.util.List;

public class AdapterSingleIndustryChoose extends BindableAdapter<IndustryItem> {
  public AdapterSingleIndustryChoose(Context context) {
    super(context);
  }

  public AdapterSingleIndustryChoose(Context context, List<IndustryItem> source) {
    super(context, source);
  }

  @Override
  public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    // Uses the same row layout as AdapterSingleJobChoose, so both lists render alike and the root
    // must be an ItemViewSingleChoice.
    return inflater.inflate(R.layout.item_view_single_choice, container, false);
  }

  @Override
  public void bindView(IndustryItem item, int position, View view) {
    ItemViewSingleChoice choice = (ItemViewSingleChoice) view;
    choice.bindItem(item.getTitle());
  }
}
