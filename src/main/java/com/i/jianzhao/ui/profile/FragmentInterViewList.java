/*
 * Lists the user's interviews with pull-to-refresh. About 300ms after the view first appears, it
 * shows cached data and then requests fresh data. Both paths pass the list through sortInterViews
 * before it reaches the adapter, and a successful request writes the new list under the same key
 * that loadCache reads. The adapter and the optional scroll listener are fields of the fragment,
 * so they outlive the view and are attached again in onViewCreated.
 */
package com.i.jianzhao.ui.profile;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.InterView;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.UserInterViewListRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.TextRenderUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.data.WADataCache;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.ui.view.NoticeFootView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FragmentInterViewList extends BaseFragment {
    /**
     * Kept across view recreation so rows that are already loaded show again without a new
     * request.
     */
    AdapterInterView adapterInterView;

    @Bind(R.id.ptrView)
    SwipeRefreshLayout ptrView;

    @Bind(R.id.listView)
    AutoLoadListView listView;

    public int scrollIndex = 0;

    /**
     * Stored so it can be given before the view exists and applied once onViewCreated runs.
     */
    OnScrollListener onScrollListener;

    public OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_interview_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Stops the refresh spinner so it does not stay on screen while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        ptrView.setRefreshing(false);
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        // The cache is loaded first so the list fills at once, then the network load replaces it.
        // Both run 300ms after the view first appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCache();
                reloadInterViews();
            }
        }, 300);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Records whether the adapter already held rows from an earlier view, so the footer can be
        // set below.
        Boolean adapterHasExisted = false;

        if (adapterInterView == null) {
            adapterInterView = new AdapterInterView(getActivity());
        } else {
            adapterHasExisted = true;
        }
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.primary)));
        listView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);

        // A zero-height header sits above the first row, and header and footer dividers are off,
        // so only the 10dp gaps between rows are drawn.
        LinearLayout linearLayout = new LinearLayout(getActivity());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                0);
        linearLayout.setLayoutParams(layoutParams);
        listView.addHeaderView(linearLayout);

        listView.setAdapter(adapterInterView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(getActivity(), "profile_myinterviewclick");
                UrlMap.startActivityWithUrl(UrlMap.getUrlWithInterView(adapterInterView.getItem(position)));
            }
        });
        // Supplies the empty-state footer, which urges the user to nudge the recruiter after
        // applying. Nothing happens when the footer becomes visible.
        listView.setFooterListener(new AutoLoadListView.FooterStateListener() {
            @Override
            public void footViewVisible() {

            }

            @Override
            public NoticeFootView getEmptyContentFooter() {
                NoticeFootView view = NoticeFootView.newInstance(getActivity());
                view.setMsgLine1Text("投递完可以" + TextRenderUtil.stringWithColor("催一下", "#FF5050") + "<br>向招聘者展示你的决心吧！");
                view.setIcon(R.drawable.ic_interview_unit);
                return view;
            }
        });
        // Footer loading is switched off: every row comes from one request, and pulling down
        // reloads them all.
        listView.setDisableFooterLoading();

        ptrView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadInterViews();
            }
        });
        ptrView.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2, R.color.refresh_color3,
                R.color.refresh_color4);
        // Applies a listener that was given before this view existed.
        if (onScrollListener != null) {
            listView.setOnScrollListener(onScrollListener);
        }
        // Rows from an earlier view are already in the adapter, so the footer is set from their
        // count now instead of waiting for the next load.
        if (adapterHasExisted) {
            listView.changeFooterView(adapterInterView.getCount());
        }
    }

    /**
     * Can be called before or after the view exists. The listener is stored, and if the list is
     * already bound it is applied at once.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
        if (listView != null) {
            listView.setOnScrollListener(onScrollListener);
        }
    }

    /**
     * Reads the cached list with a Gson type token so the generic element type is kept. If nothing
     * is cached, the adapter is left unchanged. Cached rows are sorted but not decorated here,
     * unlike the rows in reloadInterViews.
     */
    final void loadCache() {
        List<InterView> cache = (List<InterView>) WADataCache.getInstance().getDataByKey(
                "CACHE_KEY_INTERVIEW_LIST",
                new TypeToken<List<InterView>>() {
                }.getType());
        if (cache != null) {
            adapterInterView.setItems(sortInterViews(cache));
            WADataCache.getInstance().saveObjectToCacheByKey(cache, "CACHE_KEY_INTERVIEW_LIST");
            adapterInterView.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the interview list. Each successful non-null result is decorated, sorted, shown and
     * written to the cache.
     */
    final void reloadInterViews() {
        UserInterViewListRequest userInterViewListRequest = new UserInterViewListRequest();
        userInterViewListRequest.run(getActivity(), new BaseCallback<List<InterView>>() {
            @Override
            public void onCompleted(Exception ex, List<InterView> data, BaseStatus status) {
                if (ex == null) {
                    if (data != null) {
                        for (InterView interView : data) {
                            interView.decorate(getActivity());
                        }
                        // The footer is updated from the new row count before the adapter's rows
                        // are replaced.
                        listView.changeFooterView(data.size());
                        adapterInterView.setItems(sortInterViews(data));
                        // The cache stores the list in server order; it is sorted again every time
                        // it is loaded.
                        WADataCache.getInstance().saveObjectToCacheByKey(data,
                                "CACHE_KEY_INTERVIEW_LIST");
                    }
                    // Runs even when data is null, which leaves the previous rows in place.
                    adapterInterView.notifyDataSetChanged();
                } else {
                    UIManager.getInstance().showNoticeWithEx(ex);
                }
                // Reached on both success and failure, so the spinner stops in either case.
                ptrView.setRefreshing(false);
            }
        });
    }

    /**
     * Splits the interviews into today, future and past groups, sorts each group with
     * InterViewComparator and joins them in that order. For example, at noon, interviews at 18:00
     * today, 9:00 today, next week and yesterday come out as 18:00, 9:00, next week, yesterday.
     * Every item needs a non-null time here.
     */
    final List<InterView> sortInterViews(List<InterView> originData) {
        List<InterView> sortedInterViews = new ArrayList<InterView>();

        List<InterView> interViewToday = new ArrayList<>();
        List<InterView> interViewFuture = new ArrayList<>();
        List<InterView> interViewHistory = new ArrayList<>();

        Date now = new Date();

        for (InterView interView : originData) {

            // The today check comes first, so an interview earlier today still counts as today,
            // not history.
            if (DateUtils.isToday(interView.getInterViewTime().getTime())) {
                interViewToday.add(interView);
            } else if (now.getTime() > interView.getInterViewTime().getTime()) {
                interViewHistory.add(interView);
            } else {
                interViewFuture.add(interView);
            }

        }

        // 时间排序
        // today 列表
        Collections.sort(interViewToday, new InterViewComparator());
        // 将来的
        Collections.sort(interViewFuture, new InterViewComparator());
        // 历史
        Collections.sort(interViewHistory, new InterViewComparator());

        sortedInterViews.addAll(interViewToday);
        sortedInterViews.addAll(interViewFuture);
        sortedInterViews.addAll(interViewHistory);

        return sortedInterViews;
    }

    /**
     * Orders interviews by time, latest first, because o2 is compared with o1. If either time is
     * null, it returns 1.
     */
    public class InterViewComparator implements Comparator<InterView> {
        public int compare(InterView o1, InterView o2) {
            if (o2.getInterViewTime() == null || o1.getInterViewTime() == null) {
                return 1;
            } else {
                return o2.getInterViewTime().compareTo(o1.getInterViewTime());
            }
        }
    }
}
