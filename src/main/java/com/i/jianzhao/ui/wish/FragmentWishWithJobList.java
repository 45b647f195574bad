/*
 * Shows a paged list of the user's wishes and job deliveries, loaded through a PagedProvider
 * running WishDeliveryListRequest and drawn by AdapterHomeItem. Tapping a row opens the wish
 * detail when the item carries a wish, and otherwise the detail of the delivery's job. An empty
 * list shows a footer with an icon and an arrow hint, and the arrow is removed once a load returns
 * rows. Whenever a Wish or Delivery event reaches the onEventMainThread handlers, the list reloads
 * with animation.
 */
package com.i.jianzhao.ui.wish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.i.api.model.wish.Delivery;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.Wish;
import com.i.api.request.wish.WishDeliveryListRequest;
import com.i.core.provider.DataConsumer.LoadingType;
import com.i.core.provider.DataProvider;
import com.i.core.ui.BindableAdapter;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.PagedListFragment;
import com.i.jianzhao.provider.PagedProvider;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.details.ActivityJobDetail;
import com.i.jianzhao.ui.view.NoticeFootView;
import com.i.jianzhao.ui.wish.card.CardWishView.AdapterHomeItem;

import java.util.List;

public class FragmentWishWithJobList extends PagedListFragment<HomeItemWrap> {

    ImageView emptyArrowView;
    NoticeFootView footerView;

    /**
     * Items without a wish are expected to carry a delivery, since getDelivery() is used without a
     * null check.
     */
    @Override protected void onListItemClick(ListView l, View v, int position, HomeItemWrap item) {
        super.onListItemClick(l, v, position, item);

        HomeItemWrap wrap = item;
        if (wrap.getWish() != null) {
            UrlMap.startActivityWithUrl(UrlMap.getUrlWishDetailByWish(wrap, "applied"), ActivityWishDetail.class);
        } else {
            UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(wrap.getDelivery().getJob()),ActivityJobDetail.class);
        }
    }

    @Override public BindableAdapter<HomeItemWrap> getAdapter() {
        return new AdapterHomeItem(getActivity());
    }

    /**
     * Sizes the footer to the list's current height so it fills the empty list. The inner block is
     * 150 dp shorter to leave room for the arrow pinned to the bottom; for example, a 1200 px list
     * where 150 dp is 450 px gives 750 px. Both views are kept in fields so didFinishedLoadingData
     * can remove the arrow later.
     */
    @Override public NoticeFootView getEmptyFooter() {
        footerView = NoticeFootView.newInstance(getActivity());
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, listView.getHeight()));
        footerView.setIcon(R.drawable.hint_tagup);
        emptyArrowView = new ImageView(getActivity());
        emptyArrowView.setImageResource(R.drawable.hint_arow);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerView.addView(emptyArrowView, params);
        LinearLayout layout = (LinearLayout) footerView.findViewById(R.id.foot_root_view);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,listView.getHeight()-DensityUtil.dip2px(getActivity(),150)));
        return footerView;
    }

    @Override public DataProvider<HomeItemWrap> getProvider() {
        return new PagedProvider<>(getActivity(),this,new WishDeliveryListRequest(null));
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drops dividers and sets a grey background behind the cards.
        listView.setDivider(null);
        listView.setBackgroundColor(getResources().getColor(R.color.global_bg_gray));
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
    }

    public void onEventMainThread(Wish evt) {
        reloadWithAnimation();
    }

    public void onEventMainThread(Delivery evt) {
        reloadWithAnimation();
    }

    /**
     * The arrow is removed only after a load with at least one item, and only if the empty footer
     * was built.
     */
    @Override public void didFinishedLoadingData(DataProvider provider, List<HomeItemWrap> data, LoadingType loadingType) {
        super.didFinishedLoadingData(provider, data, loadingType);
        if (data.size() > 0 && emptyArrowView != null && footerView != null) {
            footerView.removeView(emptyArrowView);
        }
    }

}
