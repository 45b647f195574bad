/*
 * Lists home-page ads in a swipe-to-refresh list and opens the matching screen when one is tapped.
 * The first appearance and each pull-to-refresh both go through reloadDate, which replaces the
 * adapter's items with the server result and stops the refresh spinner whether the request
 * succeeds or fails. Views are bound in onViewCreated, but the adapter is kept across view
 * recreation and created only once. Taps are dispatched by the ad's type string and then logged as
 * an analytics event.
 */
package com.i.jianzhao.ui.wish;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.activity.AdItemWrap;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.job.Company;
import com.i.api.model.job.Job;
import com.i.api.request.AdHomeRequest;
import com.i.api.request.base.BaseCallback;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UMengKey;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.ui.view.NoticeFootView;

import java.util.List;

public class FragmentHomeAdList extends BaseFragment {
    @Bind(R.id.container)
    SwipeRefreshLayout ptrLayout;

    @Bind(R.id.list_layout)
    public AutoLoadListView listView;

    /**
     * Created on the first onViewCreated and reused after that, so items that were already loaded
     * survive a rebuilt view.
     */
    AdapterHomeAd adapter;

    /**
     * Does nothing while the fragment has no activity, because the request is run with the
     * activity.
     */
    final void reloadDate() {
        if (getActivity() != null) {
            new AdHomeRequest().run(getActivity(), new BaseCallback<List<AdItemWrap>>() {
                @Override
                public void onCompleted(Exception error, List<AdItemWrap> result, BaseStatus baseStatus) {
                    if (error == null) {
                        // The whole list is replaced rather than appended to; loading more from
                        // the footer is turned off below.
                        adapter.setItems(result);
                        adapter.notifyDataSetChanged();
                        // Passes the item count so the list can pick its footer, such as the empty
                        // footer built by getEmptyFooter.
                        listView.changeFooterView(result.size());
                    } else {
                        UIManager.getInstance().showNoticeWithEx(error);
                    }
                    // Runs after both success and error, so the spinner is turned off once a
                    // request finishes.
                    ptrLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Builds the footer shown for an empty list, with a single line saying there is no data.
     */
    public NoticeFootView getEmptyFooter() {
        NoticeFootView footView = NoticeFootView.newInstance(getActivity());
        footView.setMsgLine1Text("没有数据");
        return footView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ad_list, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The check covers a fragment whose view was never bound; otherwise the spinner is turned
        // off so it does not stay on after detaching.
        if (ptrLayout != null) {
            ptrLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        // Waits 300 ms before the first load. The spinner is switched on by hand because
        // setRefreshing does not call the refresh listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrLayout.setRefreshing(true);
                reloadDate();
            }
        }, 300L);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ptrLayout.setColorSchemeResources(R.color.green1,
                R.color.green2,
                R.color.green3,
                R.color.green4);
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadDate();
            }
        });


        if (adapter == null) {
            adapter = new AdapterHomeAd(getActivity());
        }

        listView.setAdapter(adapter);

        listView.setFooterListener(new AutoLoadListView.FooterStateListener() {
            @Override
            public void footViewVisible() {

            }

            @Override
            public NoticeFootView getEmptyContentFooter() {
                return getEmptyFooter();
            }
        });
        // Loading more from the footer is disabled, so the list holds only what one request
        // returns.
        listView.setDisableFooterLoading();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position i is used directly as the adapter index.
                AdItemWrap adItem = (AdItemWrap) adapter.getItem(i);
                String itemId = adItem.getAdItem().getId();
                // For job and enterprise ads, a bare model holding only the ad's id is built and
                // passed to the matching URL helper.
                if (adItem.getAdItem().getType().equals("job")) {
                    Job job = new Job();
                    job.setId(adItem.getAdItem().getId());
                    UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(job));
                } else if (adItem.getAdItem().getType().equals("enterprise")) {
                    Company company = new Company();
                    company.setId(adItem.getAdItem().getId());
                    UrlMap.startActivityWithUrl(UrlMap.getUrlCompany(company));
                } else if (adItem.getAdItem().getType().equals("article")) {
                    UrlMap.startActivityWithUrl(UrlMap.getUrlNativeWebViewByUrl("http://api.service.example"
                            + "/mobile-web-app/article-detail.html?articleIdentifier=" + itemId, adItem.getAdItem().getTitle()));
                } else if (adItem.getAdItem().getType().equals("link")) {
                    UrlMap.startActivityWithUrl(UrlMap.getUrlNativeWebViewByUrl(adItem.getAdItem().getLink(), adItem.getAdItem().getTitle()));
                }
                // The event is logged after the type checks, so taps on unknown types are still
                // counted under their type.
                UMengKey.addEvent(getActivity(), "item_tap_home_ad", "adType", adItem.getAdItem().getType());
            }
        });

    }


}
