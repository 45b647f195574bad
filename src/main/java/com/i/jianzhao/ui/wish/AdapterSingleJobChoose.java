/*
 * Lists IndustryJob entries as single-choice rows that display only each job's title.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.wish.model.IndustryJob;

import java.util.List;

public class AdapterSingleJobChoose extends BindableAdapter<IndustryJob> {
  public AdapterSingleJobChoose(Context context) {
    super(context);
  }

  public AdapterSingleJobChoose(Context context, List<IndustryJob> source) {
    super(context, source);
  }

  @Override
  public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    return inflater.inflate(R.layout.item_view_single_choice, container, false);
  }

  @Override
  public void bindView(IndustryJob item, int position, View view) {
    // The row receives only the title string; the root of item_view_single_choice must be an
    // ItemViewSingleChoice for this cast.
    ItemViewSingleChoice singleChoice = (ItemViewSingleChoice) view;
    singleChoice.bindItem(item.getTitle());
  }
}
