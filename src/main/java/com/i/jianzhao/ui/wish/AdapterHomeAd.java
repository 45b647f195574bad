/*
 * Feeds home-page ad entries to a list and picks one of two row layouts from each entry's type.
 * Type 0 gets the plain ad view, and any other type gets the activity ad view, both in newView and
 * in bindView.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.activity.AdItemWrap;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

/**
 * 首页广告列表
 */
public class AdapterHomeAd extends BindableAdapter<AdItemWrap> {


  public AdapterHomeAd(Context context) {
    super(context);
  }

  public AdapterHomeAd(Context context, List<AdItemWrap> source) {
    super(context, source);
  }

  /**
   * Android expects getItemViewType to return values from 0 to this count minus one, so each
   * entry's type must lie between 0 and 4.
   */
  @Override public int getViewTypeCount() {
    return 5;
  }

  @Override public int getItemViewType(int position) {
    return getItem(position).getType();
  }

  @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    return getItemViewType(position) == 0? inflater.inflate(R.layout.item_view_ad, container, false)
        : inflater.inflate(R.layout.item_view_ad_activity, container, false);

  }

  @Override public void bindView(AdItemWrap item, int position, View view) {
    if(getItemViewType(position) == 0)
      ((ItemViewAd) view).bindItem(item);
    else
      ((ItemViewAdActivity)view).bindItem(item);

  }
}
