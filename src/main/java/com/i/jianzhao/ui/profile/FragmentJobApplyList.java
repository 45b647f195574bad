/*
 * Lists the current user's job deliveries as a paged, cached list. It supplies PagedListFragment
 * with an adapter, a PagedProvider around a JobsApplyRequest, and a cache key and element type so
 * the list can be stored and read back as List<Delivery>. When there are no items a notice footer
 * is shown. A JobAppliedEvent reloads the list, and tapping a row opens that delivery's job detail
 * page.
 */
package com.i.jianzhao.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.wish.Delivery;
import com.i.api.request.JobsApplyRequest;
import com.i.core.provider.DataProvider;
import com.i.core.ui.BindableAdapter;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.TextRenderUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.base.PagedListFragment;
import com.i.jianzhao.base.event.JobAppliedEvent;
import com.i.jianzhao.provider.PagedProvider;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.details.AdapterJobDelivery;
import com.i.jianzhao.ui.view.NoticeFootView;

import java.lang.reflect.Type;
import java.util.List;

public class FragmentJobApplyList extends PagedListFragment<Delivery> {

    @Override public BindableAdapter<Delivery> getAdapter() {
        return new AdapterJobDelivery(getActivity());
    }

    @Override public String getCacheKey() {
        // The key depends only on the class, so every instance of this fragment reads and writes
        // the same cached list.
        return this.getClass().toString() + "delivery";
    }

    @Override public Type getCacheType() {
        // The anonymous TypeToken subclass keeps the generic argument that erasure would drop from
        // a plain class literal, so cached data comes back as a typed List<Delivery>.
        return new TypeToken<List<Delivery>>() {
        }.getType();
    }

    @Override public NoticeFootView getEmptyFooter() {
        NoticeFootView noticeFootView = NoticeFootView.newInstance(getActivity());
        // The message carries <br> breaks and a colored span built by
        // TextRenderUtil.stringWithColor around one quoted phrase.
        noticeFootView.setMsgLine1Text("您还未投递任何职位<br>发布\""+ TextRenderUtil.stringWithColor("我想要", "#FF5050")+"\"<br>自动为您匹配职位哦～");
        noticeFootView.setIcon(R.drawable.jz_empty_icon_business);
        return noticeFootView;
    }

    @Override public DataProvider<Delivery> getProvider() {
        return new PagedProvider<Delivery>(getActivity(), this, new JobsApplyRequest(null));
    }

    /**
     * Any posted JobAppliedEvent reloads the whole list through the base class, so a delivery made
     * elsewhere is fetched again.
     */
    public void onEventMainThread(JobAppliedEvent event) {
        reloadWithAnimation();
    }

    @Override protected void onListItemClick(ListView l, View v, int position, Delivery item) {
        // The base class hands over the row's Delivery, so position is not needed; the job's
        // detail URL is opened with a push transition.
        UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(item.getJob()), Transaction.PUSH_IN);
    }

    @Override public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout headerView = new LinearLayout(getActivity());
        // Views added as list headers need AbsListView.LayoutParams; the header is an empty 10dp
        // spacer above the first row.
        AbsListView.LayoutParams listviewParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 10));
        headerView.setLayoutParams(listviewParams);
        // With no divider and header/footer dividers off, the spacer and footer add no extra
        // lines.
        listView.setDivider(null);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.addHeaderView(headerView);
    }
}
