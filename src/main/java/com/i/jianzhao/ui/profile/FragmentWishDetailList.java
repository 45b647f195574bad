/*
 * Lists the user's published wishes on top of the paged list fragment base, with an empty-state
 * message asking the user to publish one. Items are separated by 10dp gaps in the BK color, and
 * tapping an item does nothing. The list reloads only on the finish event whose message is
 * EVENT_FINISHED_ALL_BUT_MAIN.
 */
package com.i.jianzhao.ui.profile;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.wish.Wish;
import com.i.api.request.wish.WishBaseListRequest;
import com.i.core.provider.DataProvider;
import com.i.core.ui.BindableAdapter;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.TextRenderUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.PagedListFragment;
import com.i.jianzhao.base.event.FinishEvent;
import com.i.jianzhao.provider.PagedProvider;
import com.i.jianzhao.ui.view.NoticeFootView;

import java.lang.reflect.Type;
import java.util.List;

public class FragmentWishDetailList extends PagedListFragment<Wish> {

  @Override
  public BindableAdapter<Wish> getAdapter() {
    return new AdapterWishDetailView(getActivity());
  }

  @Override public String getCacheKey() {
    // The key is the plain class string, "class com.i.jianzhao.ui.profile.FragmentWishDetailList",
    // so every instance of this fragment shares one cache entry.
    return this.getClass().toString();
  }

  @Override public Type getCacheType() {
    return new TypeToken<List<Wish>>() {}.getType();
  }

  @Override public NoticeFootView getEmptyFooter() {
    NoticeFootView noticeFootView = NoticeFootView.newInstance(getActivity());
    noticeFootView.setMsgLine1Text("发布\"" + TextRenderUtil.stringWithColor("我想要", "#FF5050") + "\"<br>招聘者才能看到你哦～");
    noticeFootView.setIcon(R.drawable.img_record_none);
    return noticeFootView;
  }

  @Override public DataProvider<Wish> getProvider() {
    return new PagedProvider<>(getActivity(), this, new WishBaseListRequest(null));
  }

  public void onEventMainThread(FinishEvent finishEvent) {
    // A FinishEvent with any other message is ignored.
    if(finishEvent.getMsg().equals("EVENT_FINISHED_ALL_BUT_MAIN"))
      reloadWithAnimation();
  }

  /**
   * Left empty, so taps on a wish have no effect.
   */
  @Override protected void onListItemClick(ListView l, View v, int position, Wish message) {

  }

  @Override public void onViewAppearedFirstTime() {
    super.onViewAppearedFirstTime();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    listView.setDivider(new ColorDrawable(getResources().getColor(R.color.BK)));
    listView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));
    // With header and footer dividers on, the 10dp gap also appears between the first and last
    // items and the list's header and footer views.
    listView.setHeaderDividersEnabled(true);
    listView.setFooterDividersEnabled(true);
    LinearLayout linearLayout = new LinearLayout(getActivity());
    AbsListView.LayoutParams layoutParams =
        new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
    linearLayout.setLayoutParams(layoutParams);
    // The zero-height header adds no height of its own, but with header dividers enabled it puts a
    // 10dp gap above the first wish.
    listView.addHeaderView(linearLayout);
  }
}
