/*
 * Shows IndividuationItem entries as rows inflated from item_view_individuation_choose, each row
 * handed its whole item to display.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.wish.model.IndividuationItem;

import java.util.List;

public class AdapterIndividuationChoose extends BindableAdapter<IndividuationItem> {
  public AdapterIndividuationChoose(Context context) {
    super(context);
  }

  public AdapterIndividuationChoose(Context context, List<IndividuationItem> source) {
    super(context, source);
  }

  @Override
  public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    return inflater.inflate(R.layout.item_view_individuation_choose, container, false);
  }

  @Override
  public void bindView(IndividuationItem individuationChoose, int i, View view) {
    // The cast requires that layout's root to be an ItemViewIndividuation; any other root fails
    // here with a ClassCastException.
    ItemViewIndividuation individuationChooses = (ItemViewIndividuation) view;
    individuationChooses.bindItem(individuationChoose);
  }
}
